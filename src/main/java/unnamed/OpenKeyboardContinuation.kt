package unnamed

import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.phone.hwedittext.widget.HwEditText
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * InputMethodActivityDelegate's open-keyboard step: CallbackAdapter2 kind 11 launches it on the
 * main dispatcher with the host's edit text. After 50 ms the edit text takes focus and the
 * keyboard is requested, the same steps KeyboardLifecycleHandler.openKeyboard runs for its host.
 */
class OpenKeyboardContinuation(
    private val what: Any?,
    private val editText: HwEditText,
    private val host: InputMethodActivityDelegate,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val activity = host.activity
        if (activity.isDestroyed) {
            LogUtils.i("NormalOFK", "openKb err: act destroyed T2_")
            return
        }
        delay(50L)
        // In split mode a highlighted field is cleared first so the focus request does not select
        // all of the text.
        if (DeviceUtil2.isSplitMode && editText.isHighlighted) {
            editText.setSelectAllOnFocus(false)
            editText.isHighlighted = false
        }
        if (editText.requestFocus()) {
            AppSearchHelper.openKeyboard(activity, ImeShowRequest("onAnimCompleted and $what"))
        } else {
            LogUtils.i("NormalOFK", "openKb err: focus change fail T2_")
        }
    }
}
