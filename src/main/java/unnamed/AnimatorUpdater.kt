/*
 * Applies each frame of a ValueAnimator to one layout property of a single view, chosen by the
 * kind given at construction. Kind 0 passes the animation to AutoNextLineLinearLayout.updateAlpha.
 * Kinds 1 and 4 go through ViewSizeUtils.setViewHeight. Kinds 2 and 5 write topMargin, and 3 and 6
 * write bottomMargin. Kind 7 and any other value set the height directly. Every kind except 0
 * reads animatedValue as Int, so an animator that produces floats throws ClassCastException.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import com.hihonor.feed.widget.feedback.AutoNextLineLinearLayout

/**
 * 类型说明：
 * 2 - 更新顶部外边距
 * 3 - 更新底部外边距
 * 5 - 更新顶部外边距
 * 6 - 更新底部外边距
 * 7 - 更新布局高度
 */
class AnimatorUpdater(
    private val view: View,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> AutoNextLineLinearLayout.updateAlpha(view, animation)
            1 -> ViewSizeUtils.setViewHeight(animation.animatedValue as Int, view)
            2 -> {
                val value = animation.animatedValue as Int
                // The cast throws if the view's params carry no margins. Reassigning layoutParams
                // below is what makes the view lay out again with the new margin.
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = value
                view.layoutParams = params
            }
            3 -> {
                val value = animation.animatedValue as Int
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = value
                view.layoutParams = params
            }
            4 -> ViewSizeUtils.setViewHeight(animation.animatedValue as Int, view)
            5 -> {
                val value = animation.animatedValue as Int
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = value
                view.layoutParams = params
            }
            6 -> {
                val value = animation.animatedValue as Int
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = value
                view.layoutParams = params
            }
            7 -> {
                // Changing the height in place does not notify the view, so the requestLayout call
                // is needed for the frame to show.
                view.layoutParams.height = animation.animatedValue as Int
                view.requestLayout()
            }
            else -> {
                val value = animation.animatedValue as Int
                view.layoutParams.height = value
                view.requestLayout()
            }
        }
    }
}
