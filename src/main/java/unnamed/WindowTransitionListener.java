package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.WindowManager;

/**
 * Ends a floating capsule animation: the capsule is set exactly to the WindowTransition's target
 * (WindowTransition.restoreState) and, when the animation had turned the window's system
 * translation animation off, it is turned back on.
 */
public final class WindowTransitionListener extends AnimatorListenerAdapter {
    private final WindowTransition transition;
    private final FloatingCapsule capsule;
    private final StateAnimator stateAnimator;
    private final WindowManager.LayoutParams layoutParams;

    public WindowTransitionListener(WindowTransition transition, FloatingCapsule capsule,
            StateAnimator stateAnimator, WindowManager.LayoutParams layoutParams) {
        this.transition = transition;
        this.capsule = capsule;
        this.stateAnimator = stateAnimator;
        this.layoutParams = layoutParams;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        transition.restoreState(capsule);
        if (stateAnimator.useNoTranslation) {
            capsule.setParamsNoSystemTranslationAnim(layoutParams, false);
        }
    }
}
