package unnamed

import android.view.View
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.cancel

/**
 * The measured widths of the card views, by view kind ("LOCAL_ITEM_VIEW" ...): a bound view reports
 * its width each time it is laid out, and the next bind of that kind sizes its image from it; and
 * the cancelling of a recycled holder's coroutines.
 */
object NetworkUtils2 {
    private val widths = HashMap<String, Int>()

    /** The last width a view of that kind was laid out at, 0 before any was. */
    @JvmStatic
    fun getViewWidth(key: String, isItemView: Boolean): Int = widths[widthKey(key, isItemView)] ?: 0

    /** Records view's width under its kind now and whenever its layout changes. */
    @JvmStatic
    fun observeViewWidth(view: View, key: String, isItemView: Boolean) {
        val slot = widthKey(key, isItemView)
        if (view.width > 0) widths[slot] = view.width
        view.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            if (v.width > 0) widths[slot] = v.width
        }
    }

    /** Cancels the work running in context (a recycled holder's coroutines). */
    @JvmStatic
    fun cancel(context: CoroutineContext) {
        context.cancel()
    }

    private fun widthKey(key: String, isItemView: Boolean) = "$key:$isItemView"
}
