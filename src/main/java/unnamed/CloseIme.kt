package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard of this view's window, then runs [onClosed] on the view's thread once the
 * hide request is handed on (used by its caller, AiNegFeedBackDialog, which dismisses itself there).
 */
fun View.closeIme(onClosed: () -> Unit) {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(windowToken, 0)
    post { onClosed() }
}
