/*
 * Forwards each frame of an integer ValueAnimator, with the held ConstraintLayout, to
 * applyAnimatedValue.
 */
package unnamed

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout

internal class IntAnimationUpdater(
    private val layout: ConstraintLayout,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (kind) {
            // The cast throws if the animator produces non-Int values, so it must animate Ints.
            0 -> applyAnimatedValue(valueAnimator.animatedValue as Int, layout)
            else -> applyAnimatedValue(valueAnimator.animatedValue as Int, layout)
        }
    }
}
