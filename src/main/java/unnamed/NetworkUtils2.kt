package unnamed

import android.view.View
import com.hihonor.search.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.cancel

/**
 * The measured widths of the card views, by view kind ("LOCAL_ITEM_VIEW" ...): a bound view reports
 * its width each time it is laid out, and the next bind of that kind sizes its image from it; and
 * the cancelling of a recycled holder's coroutines.
 *
 * App icons work the same way, by icon style ("0", "16", "SEC_REC_CARD" ...): applyIconSize records
 * the icon view's laid-out width as the size of its style, and the icon loads (the load size, and the
 * corner radius, which DrawableUtils resolves from the size passed as its corner type) read it back.
 * Before an icon of a style has been laid out the size is the 48 dp icon size.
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

    /** Records the icon view's width as the icon size of style (the flag is the caller's layout variant). */
    @JvmStatic
    fun applyIconSize(view: View, style: String, isNewPage: Boolean) {
        observeViewWidth(view, ICON_PREFIX + style, false)
    }

    /** The icon size of style in pixels (see the class comment). */
    @JvmStatic
    fun getIconSize(view: View, style: String, isNewPage: Boolean): Int = iconSize(style)

    /** The corner type of style's icons: its icon size, which the corner radius is resolved from. */
    @JvmStatic
    fun getIconCornerType(style: String, isNewPage: Boolean): Int = iconSize(style)

    /** The shape style of style's icons: its icon size (as getIconCornerType). */
    @JvmStatic
    fun resolveIconStyle(style: String, isNewPage: Boolean): Int = iconSize(style)

    private const val ICON_PREFIX = "icon:"

    private fun iconSize(style: String): Int = getViewWidth(ICON_PREFIX + style, false).takeIf { it > 0 }
        ?: AppContextHolder2.getAppContext().resources.getDimensionPixelSize(R.dimen.ui_48_dip)

    private fun widthKey(key: String, isItemView: Boolean) = "$key:$isItemView"
}
