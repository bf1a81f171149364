/*
 * Shows RecommendedCpListDialog on the activity, first hiding the top activity's keyboard and
 * pausing when a keyboard is visible in PC mode.
 */
package unnamed

import com.hihonor.search.feature.privacyprotocol.presentation.dialog.RecommendedCpListDialog
import com.hihonor.search.utils.LogUtils

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.delay

class OaidDialogCheckCoroutine(private val activity: FragmentActivity, private val dialog: RecommendedCpListDialog) {
    suspend fun run() {
        // Any exception from the keyboard check, hiding or show is caught and logged, so run never
        // throws; runCatching also catches a cancellation during delay.
        val result = runCatching {
            if (InvalidClickHelper
                .isKeyboardShown(activity.window?.decorView, false) && DeviceUtil2.isPcMode()
            ) {
                val activity2 = ActivityStack.getTopComponentActivity()
                InvalidClickHelper.hideKeyboard(activity2,ImeCloseParam("hideByOaidDialog"))
                // The 200 ms delay runs before show, so the dialog appears only after the pause.
                delay(200)
            }
            dialog.show(activity.supportFragmentManager, "RecommendedCpListDialog")
        }
        result.onFailure { e ->
            LogUtils.e("ResultFragment", "checkOAIDDialog: err", e)
        }
    }
}
