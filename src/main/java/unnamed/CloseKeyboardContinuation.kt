/*
 * Hides the soft keyboard for an InputMethodActivityDelegate's activity. CloseKeyboardContinuation
 * wraps closeKeyboard as a suspend lambda body. The request object, if it is an ImeCloseParam,
 * supplies the reason that chooses the hiding mechanism. The activity's EditText, if it provides
 * one, then loses focus.
 */
package unnamed

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.hihonor.search.utils.LogUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private suspend fun closeKeyboard(host: InputMethodActivityDelegate, what: Any?) {
        val rootView = host.activity.window.peekDecorView()
        val reason = (what as? ImeCloseParam)?.reason
        // Without a decor view or window token there is no attached window to hide the keyboard
        // from, so it only logs and returns.
        if (rootView == null || rootView.windowToken == null) {
            LogUtils.i("NormalOFK", "closeKb: 2 $reason T2_")
            return
        }
        LogUtils.i("NormalOFK", "closeKb: $reason T2_")
        try {
            val activity = host.activity
            // For "hideSoftConfigChanged" it uses the window token through InputMethodManager. Any
            // other reason, including null, uses the insets controller's IME hide.
            if (reason == "hideSoftConfigChanged") {
                // 配置变更时直接通过 InputMethodManager 隐藏软键盘
                (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(rootView.windowToken, 0)
            } else {
                val window = activity.window
                WindowInsetsControllerCompat(window, rootView).hide(WindowInsetsCompat.Type.ime())
            }
            (activity as? EditTextProvider)?.getEditText()?.clearFocus()
        } catch (t: Throwable) {
            // Failures are logged and swallowed, so the coroutine completes normally.
            LogUtils.e("NormalOFK", "closeKb err")
        }
    }

/**
 * InputMethodActivityDelegate's close-keyboard step: CallbackAdapter2 kind 12 launches it on the
 * main dispatcher with the close request (an ImeCloseParam carries the reason).
 */
class CloseKeyboardContinuation(
    private val host: InputMethodActivityDelegate,
    private val what: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = closeKeyboard(host, what)
}
