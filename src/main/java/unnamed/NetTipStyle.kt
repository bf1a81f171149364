package unnamed

import android.view.View

/**
 * The look of the pages' "no network" tip: the network-tip colours when views can blur (as the AI
 * answer page picks them from BlurUtil2), the plain ones otherwise; applyPadding sets the tip's
 * padding in dp.
 */
object NetTipStyle {
    @JvmStatic
    fun contentStyle(): Boolean = BlurUtil2.isBlurAvailable()

    @JvmStatic
    fun getContentStyle(): Boolean = contentStyle()

    /** Horizontal padding horizontalDp unless keepHorizontal; top and bottom padding in dp. */
    @JvmStatic
    fun applyPadding(view: View, keepHorizontal: Boolean, horizontalDp: Int, topDp: Int, bottomDp: Int) {
        val density = view.resources.displayMetrics.density
        val horizontal = (horizontalDp * density).toInt()
        view.setPaddingRelative(
            if (keepHorizontal) view.paddingStart else horizontal,
            (topDp * density).toInt(),
            if (keepHorizontal) view.paddingEnd else horizontal,
            (bottomDp * density).toInt()
        )
    }
}
