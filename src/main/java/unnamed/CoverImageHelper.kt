package unnamed

import android.view.Gravity
import android.widget.FrameLayout
import com.hihonor.search.feature.mainpage.presentation.view.WaterMarkView
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

/**
 * The feed cover's watermark: a cover whose feed is not formal content (isFormal 0) gets a
 * WaterMarkView over it in its frame, sized to the cover height; any other value takes it away.
 * Used by its caller (HomeFeedsAdapter's cover resize) and ContentCardView.addWaterMark.
 */
object CoverImageHelper {
    @JvmStatic
    fun updateCover(cover: HwImageView, isFormal: Int?, coverHeight: Int, isPureImage: Boolean) {
        val parent = cover.parent as? FrameLayout ?: return
        var waterMark: WaterMarkView? = null
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (child is WaterMarkView) {
                waterMark = child
            }
        }
        if (isFormal != 0) {
            waterMark?.let { parent.removeView(it) }
            return
        }
        val markView = waterMark ?: WaterMarkView(cover.context, null, 0).also { parent.addView(it) }
        // A pure image card marks its full cover; the other cards a square of the cover's height.
        markView.layoutParams = FrameLayout.LayoutParams(
            if (isPureImage) FrameLayout.LayoutParams.MATCH_PARENT else coverHeight,
            coverHeight
        ).apply { gravity = Gravity.CENTER }
    }
}
