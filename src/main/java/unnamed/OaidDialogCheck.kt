/*
 * When the activity's decor view is visible and the device is in PC mode, this dismisses through
 * KeyboardSwitchState using the top activity, then waits 200 ms. Any Throwable is logged under
 * OaidProvider and not rethrown.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.hihonor.search.utils.LogUtils
import unnamed.InvalidClickHelper as KeyboardSwitchState
import kotlinx.coroutines.delay

class OaidDialogCheck(private val activity: FragmentActivity) {
    suspend fun check() {
        try {
            val rootView = activity.window?.decorView
            if (KeyboardSwitchState.isViewVisible(rootView, false)) {
                if (DeviceUtil2.isPcMode()) {
                    val top = ActivityStack.getTopActivity()
                    KeyboardSwitchState.dismiss(top, ButtonClickTrack("hideByOaidDialog"))
                    delay(200L)
                }
            }
        } catch (e: Throwable) {
            LogUtils.e("OaidProvider", "checkOAIDDialog: err", e)
        }
    }
}
