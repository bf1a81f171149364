/*
 * Restores a floating capsule when a window animation finishes. The host restores the capsule's
 * state first, and only after that does the config flag decide whether the saved layout params are
 * applied again.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.WindowManager;

public final class WindowRemoveAnimatorListener extends AnimatorListenerAdapter {
    public final WindowTransition host;
    public final FloatingCapsule content;
    public final StateAnimator config;
    /**
     * Params captured when the listener is created, and applied again as they are after the
     * animation ends.
     */
    public final WindowManager.LayoutParams layoutParams;


    public WindowRemoveAnimatorListener(WindowTransition windowTransition, FloatingCapsule floatingCapsule, StateAnimator windowConfig, WindowManager.LayoutParams layoutParams) {
        this.host = windowTransition;
        this.content = floatingCapsule;
        this.config = windowConfig;
        this.layoutParams = layoutParams;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Restores the capsule once the animation ends. Only when config.useNoTranslation is set are the
        // params reapplied without the system translation animation.
        this.host.restoreState(this.content);
        if (this.config.useNoTranslation) {
            this.content.setParamsNoSystemTranslationAnim(this.layoutParams, false);
        }
    }
}
