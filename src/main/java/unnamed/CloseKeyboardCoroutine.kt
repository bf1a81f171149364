package unnamed

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.hihonor.search.utils.LogUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Hides the soft keyboard for the presenter's activity; the close reason is read from the model
 * only when it is an ImeCloseParam, otherwise it logs as null.
 */
class CloseKeyboardCoroutine(
    private val presenter: KeyboardLifecycleHandler,
    private val model: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    /** ReferenceCallback launches it on the main dispatcher as the close step's block. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    fun run() {
        val activity = presenter.activity
        val focusView = activity.window.peekDecorView()
        val reason = (model as? ImeCloseParam)?.reason
        // Without a decor view or an attached window token there is nothing to hide from, so it
        // logs and returns early.
        if (focusView == null || focusView.windowToken == null) {
            LogUtils.i("KBOb_T2_", "closeKb: 2 $reason T2_")
            return
        }
        LogUtils.i("KBOb_T2_", "closeKb: $reason T2_")
        try {
            // A config-change close goes through InputMethodManager with the raw window token;
            // every other reason uses the insets controller.
            if (reason == "hideSoftConfigChanged") {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(focusView.windowToken, 0)
            } else {
                val controller = WindowInsetsControllerCompat(activity.window, focusView)
                controller.hide(WindowInsetsCompat.Type.ime())
            }
            val editText = (activity as? EditTextProvider)?.editText
            editText?.clearFocus()
        } catch (err: Throwable) {
            LogUtils.e("KBOb_T2_", "closeKb err")
        }
    }
}
