package unnamed

import android.animation.ValueAnimator
import android.view.View
import com.hihonor.feed.widget.feedback.AutoNextLineLinearLayout

/**
 * Kinds 1 and 4 of AnimatorUpdater.onAnimationUpdate, moved unchanged out of it: no file creates an
 * AnimatorUpdater of these kinds (HotelCardHolder uses kind 7), and they call
 * ClickThrottle.applyAnimatedValue, which no class holds (ClickThrottle is the click debouncer).
 * Kind 0 there now sets the alpha itself, as AutoNextLineLinearLayout's private updateAlpha does.
 * Kept out of the build.
 */
abstract class AnimatorUpdaterLibraryCopies {
    fun onAnimationUpdate(kind: Int, animation: ValueAnimator, view: View) {
        when (kind) {
            0 -> AutoNextLineLinearLayout.updateAlpha(view, animation)
            1 -> ClickThrottle.applyAnimatedValue(animation.animatedValue as Int, view)
            4 -> ClickThrottle.applyAnimatedValue(animation.animatedValue as Int, view)
        }
    }
}
