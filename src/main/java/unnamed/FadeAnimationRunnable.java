/*
 * Posted as a task for a RecyclerView FastScroller. State 1 first cancels the running animator.
 * States 1 and 2 then restart it from its current value down to 0 over 500 ms. Other states are
 * left alone.
 */
package unnamed;

import android.animation.ValueAnimator;

/**
 * Fades the scroller out from its current alpha when it is shown or still fading in.
 */
public final class FadeAnimationRunnable implements Runnable {

    final androidx.recyclerview.widget.FastScroller fadeAnimator;

    public FadeAnimationRunnable(androidx.recyclerview.widget.FastScroller fadeAnimator) {
        this.fadeAnimator = fadeAnimator;
    }

    @Override
    public void run() {
        ValueAnimator animator = this.fadeAnimator.mShowHideAnimator;
        switch (this.fadeAnimator.mAnimationState) {
            case 1:
                animator.cancel();
                // Fall through
            case 2:
                this.fadeAnimator.mAnimationState = 3;
                // Reads the animated value as a Float, so the animator must hold float values.
                animator.setFloatValues(((Float) animator.getAnimatedValue()).floatValue(), 0.0F);
                animator.setDuration(500);
                animator.start();
                break;
            default:
                break;
        }
    }
}
