package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.WindowManager;

public final class WindowRemoveAnimatorListener extends AnimatorListenerAdapter {
    public final WindowTransition host;
    public final FloatingCapsule content;
    public final WindowConfig config;
    public final WindowManager.LayoutParams layoutParams;


    public WindowRemoveAnimatorListener(WindowTransition windowTransition, FloatingCapsule floatingCapsule, WindowConfig windowConfig, WindowManager.LayoutParams layoutParams) {
        this.host = windowTransition;
        this.content = floatingCapsule;
        this.config = windowConfig;
        this.layoutParams = layoutParams;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Restores the capsule once the animation ends. Only when config.animate is set are the
        // params reapplied without the system translation animation.
        this.host.restoreState(this.content);
        if (this.config.animate) {
            this.content.setParamsNoSystemTranslationAnim(this.layoutParams, false);
        }
    }
}
