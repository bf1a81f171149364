package unnamed;

import android.animation.ValueAnimator;

/**
 * Progress listener of a SwipeAnimator: each frame stores the animator's fraction (0 to 1) as the
 * swipe's animation progress.
 */
public final class UpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final SwipeAnimator swipeAnimator;

    public UpdateListener(SwipeAnimator swipeAnimator) {
        this.swipeAnimator = swipeAnimator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        swipeAnimator.animationProgress = animation.getAnimatedFraction();
    }
}
