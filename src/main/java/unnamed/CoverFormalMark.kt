package unnamed

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View

/**
 * The feed cover's mark for content that is not formal (isFormal 0): a dark gradient over the lower
 * part of the cover, a third of its height, or a quarter on a tall picture card, so a tag laid over
 * it stays readable. Formal or unknown content gets none. Callers: MultiColumnStrategy,
 * HomeFeedItemHolder, DispatchRunnable4 kind 26.
 */
fun View.configGradientContentDescp(isFormal: Int?, coverHeight: Int, isPictureCard: Boolean) {
    if (isFormal != 0 || coverHeight <= 0) {
        foreground = null
        return
    }
    val markHeight = if (isPictureCard) coverHeight / 4 else coverHeight / 3
    val gradient = GradientDrawable(
        GradientDrawable.Orientation.BOTTOM_TOP,
        intArrayOf(0x66000000, 0x00000000)
    )
    val layer = LayerDrawable(arrayOf(gradient))
    layer.setLayerInsetTop(0, coverHeight - markHeight)
    foreground = layer
}
