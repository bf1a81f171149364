/*
 * On each animation frame, applies the animator's Int value to the view, then runs onEnd on every
 * frame, not only at the end; mode 0 and all other modes behave alike.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

class ViewUpdateListener(
    view: ViewGroup,
    private val onEnd: (() -> Unit)?,
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {
    private val view: View = view

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                (animation.animatedValue as Int).applyAnimatedValue(view)
                onEnd?.invoke()
            }
            else -> {
                (animation.animatedValue as Int).applyAnimatedValue(view)
                onEnd?.invoke()
            }
        }
    }
}
