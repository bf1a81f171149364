/*
 * Works out bottom-area sizes in pixels and applies a final bottom padding for a
 * BottomRecommendManager, choosing the task by the integer kind. Kinds 0 to 3 each return one
 * measurement: text line height, two dimension resources, or the sum of three spacing values held
 * by the manager. Any other kind returns Unit after it sets the root view's bottom padding to the
 * manager's totalHeight, but only while the manager's page is current.
 */
package unnamed

import android.content.Context
import android.graphics.Paint
import com.hihonor.search.R
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import com.hihonor.search.widget.exposure.view.ExposureFrameLayout

class BottomAnimRunnable(
    val manager: BottomRecommendManager,
    val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val paint = Paint()
                val ctx: Context = manager.context
                paint.textSize = ScreenUtils.spToPx(ctx, 12f).toFloat()
                val metrics: Paint.FontMetricsInt = paint.fontMetricsInt
                val h = metrics.bottom - metrics.top
                // Worked case: a line height h of 16 gives 16 for "zh", 32 for most other
                // languages, and 16 plus dpToPx(fontScale × 14) for "bo".
                val lang =
                    ctx.resources.configuration.locale.language ?: ""
                if (lang != "zh") {
                    if (lang == "bo") {
                        val scale = ctx.resources.configuration.fontScale
                        return h + ScreenUtils.dpToPx(ctx, scale * 14)
                    }
                    // Non-Chinese, non-Tibetan text is given room for two lines.
                    h * 2
                } else h
            }

            1 -> {
                ResourceUtils.getDimension(
                    manager.context,
                    R.dimen.ui_16_dip
                )
            }

            2 -> {
                ResourceUtils.getDimension(
                    manager.context,
                    com.hihonor.feed.R.dimen.ui_38_dip
                )
            }

            3 -> {
                // This sum depends on the three manager values being computed first, for example
                // by kinds 0 to 2.
                manager.smallSpacing.value + manager.largeSpacing.value + manager.textHeight.value
            }

            else -> {
                // If the page changed before the animation ended, the padding is left unchanged
                // and only a log entry is written.
                if (manager.isCurrentPage()) {
                    val v: ExposureFrameLayout = manager.binding.root
                    val pad = manager.totalHeight.value
                    ClickThrottle.setBottomPadding(pad, v)
                    val helper: RecyclerViewExposureHelper? = manager.exposureHelper
                    // Calling onScroll after the padding changes makes the exposure helper
                    // re-check visibility at the new layout.
                    helper?.onScroll()
                } else {
                    manager.logEvent("animator end, not match page", false)
                }
                Unit
            }
        }
    }
}
