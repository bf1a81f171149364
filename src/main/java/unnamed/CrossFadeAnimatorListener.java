/*
 * Animator listener that sets the visibility and alpha of two views at the start or end of an
 * animation, depending on the visible flag. When visible is true, onAnimationStart shows the first
 * view and makes the second invisible at alpha 0, and onAnimationEnd does nothing. When visible is
 * false, onAnimationStart does nothing and onAnimationEnd hides the first view and shows the
 * second at full alpha. Android also calls onAnimationEnd after a cancel, so the end branch runs
 * on cancellation too.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class CrossFadeAnimatorListener extends AnimatorListenerAdapter {

    /**
     * Held as Object and cast to View at each use; the constructor only ever stores View arguments
     * here.
     */
    public final Object fadeInView;

    public final Object fadeOutView;
    public final boolean visible;

    public CrossFadeAnimatorListener(boolean visible, View primaryContainer, View secondaryContainer) {
        this.visible = visible;
        this.fadeInView = primaryContainer;
        this.fadeOutView = secondaryContainer;
    }

    @Override
    // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
    }

    @Override
    // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        // In the visible case all the work was done at start.
        if (this.visible) {
            return;
        }
        ((View) this.fadeInView).setVisibility(View.INVISIBLE);
        View view = (View) this.fadeOutView;
        // Reset to fully opaque so the second view is not left at whatever alpha it had.
        view.setAlpha(1.0f);
        view.setVisibility(View.VISIBLE);
    }

    @Override
    // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
        if (this.visible) {
            ((View) this.fadeInView).setVisibility(View.VISIBLE);
            View view = (View) this.fadeOutView;
            view.setAlpha(0.0f);
            view.setVisibility(View.INVISIBLE);
        }
    }
}
