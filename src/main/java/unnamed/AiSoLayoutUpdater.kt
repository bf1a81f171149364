/*
 * Sizes the text's parent frame and places the buttonBD row from the measured text. For a positive
 * totalHeight it sets the text view's bottom margin, which is nonzero only when owner.iconTintFlow
 * is true. It then makes the parent as tall as the text plus parent padding plus that margin and
 * offsets the row by totalMaxWidth on the side matching the layout direction. Finally it adjusts
 * the row's bottom padding and ellipsis view and shows the row on a posted pass. Otherwise the
 * parent wraps its content, the text margin is cleared and the row is gone.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.hihonor.search.feature.aiso.view.StreamTextView
import kotlin.math.max

/**
 * Updates the layout when the ellipsis state of AI so replies changes.
 */
private class AiSoLayoutUpdater(
    private val owner: LocalAiViewHolder,
    private val self: StreamTextView,
    private val buttonBD: LocalAiAnswerShowMoreBinding,
    private val parent: FrameLayout,
) : (Int, Float, Boolean, Boolean, Boolean) -> Unit {
    override fun invoke(
        totalHeight: Int,
        totalMaxWidth: Float,
        isShow: Boolean,
        isAfterShowEllipsis: Boolean,
        layoutDirectionRtl: Boolean,
    ) {
        val answerShowMoreBinding = buttonBD
        if (totalHeight > 0) {
            val answerShowMoreHeight = answerShowMoreBinding.root.measuredHeight
            val bottomMargin =
                if (owner.iconTintFlow.value) {
                    // Example at density 3 with row height 60, lineHeight 48 and isShow true: 60 -
                    // 48 - 9 = 3 px. The view gets the value clamped at 0, while the unclamped
                    // value is returned for the parent height.
                    val margin = answerShowMoreHeight - self.lineHeight - (
                            if (!isShow) {
                                ScreenUtils.dpToPx(owner.context, 7f)
                            } else {
                                ScreenUtils.dpToPx(owner.context, 3f)
                            })

                    val layoutParams = self.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.bottomMargin = max(margin, 0)
                    self.layoutParams = layoutParams
                    margin
                } else {
                    val layoutParams = self.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.bottomMargin = 0
                    self.layoutParams = layoutParams
                    0
                }
            val sumMaxWidth = totalMaxWidth.toInt()
            // Example: totalHeight 300, parent padding 20 and 20, and margin 3 give 343. When the
            // rounded width equals the text view's total left padding and the row is shown, 8 dp
            // more is added, giving 367 at density 3.
            if (sumMaxWidth == self.totalPaddingLeft && isShow) {
                parent.setViewHeight(totalHeight + parent.paddingTop + parent.paddingBottom + bottomMargin + ScreenUtils.dpToPx(owner.context, 8f))

            } else {
                parent.setViewHeight(totalHeight + parent.paddingTop + parent.paddingBottom + bottomMargin)
            }
            // Direction, margins and padding are written only on a mismatch, so repeated calls
            // with the same values cause no extra layout.
            if (layoutDirectionRtl && answerShowMoreBinding.root.layoutDirection != View.LAYOUT_DIRECTION_RTL) {
                answerShowMoreBinding.root.layoutDirection = View.LAYOUT_DIRECTION_RTL
            }
            if (!layoutDirectionRtl && answerShowMoreBinding.root.layoutDirection != View.LAYOUT_DIRECTION_LTR) {
                answerShowMoreBinding.root.layoutDirection = View.LAYOUT_DIRECTION_LTR
            }
            val margin = answerShowMoreBinding.root.layoutParams as? ViewGroup.MarginLayoutParams

            // The row's offset goes in marginEnd for RTL and in marginStart for LTR, with the
            // opposite margin zeroed; layout params that are not margin params are left as they
            // are.
            if (layoutDirectionRtl && (margin == null || margin.marginEnd != sumMaxWidth || margin.marginStart != 0)) {
                margin?.marginEnd = sumMaxWidth

                margin?.marginStart = 0
                margin?.let { answerShowMoreBinding.root.layoutParams = it }
            }
            if (!layoutDirectionRtl && (margin == null || margin.marginStart != sumMaxWidth || margin.marginEnd != 0)) {
                margin?.marginStart = sumMaxWidth
                margin?.marginEnd = 0
                margin?.let { answerShowMoreBinding.root.layoutParams = it }
            }
            // Bottom padding is 0 while isShow and 4 dp otherwise.
            if (isShow && answerShowMoreBinding.root.paddingBottom != 0) {
                answerShowMoreBinding.root.setPadding(
                    answerShowMoreBinding.root.paddingLeft,
                    answerShowMoreBinding.root.paddingTop,
                    answerShowMoreBinding.root.paddingRight,
                    0
                )
            }
            if (!isShow && answerShowMoreBinding.root.paddingBottom != ScreenUtils.dpToPx(owner.context, 4f)) {
                answerShowMoreBinding.root.setPadding(
                    answerShowMoreBinding.root.paddingLeft,
                    answerShowMoreBinding.root.paddingTop,
                    answerShowMoreBinding.root.paddingRight,
                    ScreenUtils.dpToPx(owner.context, 4f)
                )
            }
            if ((answerShowMoreBinding.ellipsize.visibility == View.VISIBLE) != isAfterShowEllipsis) {
                answerShowMoreBinding.ellipsize.setViewVisible(isAfterShowEllipsis)
            }
            // Made visible in a posted runnable, after the changes above have been queued for
            // layout.
            answerShowMoreBinding.root.post {
                answerShowMoreBinding.root.visibility = View.VISIBLE
            }
        } else {
            // With no text height, the parent goes back to wrap_content and the row is hidden at
            // once.
            parent.setViewHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            (self.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                if (it.bottomMargin != 0) {
                    val layoutParams = self.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.bottomMargin = 0
                    self.layoutParams = layoutParams
                }
            }
            answerShowMoreBinding.root.visibility = View.GONE
        }
    }
}
