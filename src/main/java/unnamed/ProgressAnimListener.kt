/*
 * Hands each animation frame's value, read as a Float, to the target; the casts throw if the value
 * or target has another type.
 */
package unnamed

import android.animation.ValueAnimator

class ProgressAnimListener(
    private val progress: AnimationTarget
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        (animation.animatedValue as Float).let { alpha ->
            (progress as FloatAnimationTarget).update(alpha)
        }
    }
}
