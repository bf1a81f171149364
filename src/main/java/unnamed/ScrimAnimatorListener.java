package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * End of FloatingCapsule.capsuleToBorder's move (a fling, or the ball going back to the edge):
 * the capsule is no longer animating nor a ball, sits on the side it moved to, drops the finished
 * animator's update listeners and queues its next state, as AnimEndListener does for state
 * changes.
 */
public final class ScrimAnimatorListener extends AnimatorListenerAdapter {
    public final FloatingCapsule capsule;
    public final WindowTransition transition;
    public final boolean isRight;

    public ScrimAnimatorListener(FloatingCapsule capsule, WindowTransition transition, boolean isRight) {
        this.capsule = capsule;
        this.transition = transition;
        this.isRight = isRight;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        capsule.isAnimating = false;
        FloatingCapsuleView parentView = capsule.parentView;
        if (parentView != null) {
            parentView.isBallMode = false;
            parentView.isMovingRight = isRight;
        }
        if (transition.animator != null) {
            transition.animator.removeAllUpdateListeners();
        }
        FloatingCapsule.sendNextStateMessage(capsule, false);
    }
}
