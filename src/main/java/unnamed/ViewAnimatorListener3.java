/*
 * An animator listener with two modes set by type. Mode 0 forwards start, end and cancel to the
 * AnimationTimer held in endAction, passing the view on cancel. Other modes act only on end: they
 * set the controller's progress to 1 and dispatch prepare to the view through InsetsUtils. Their
 * start and cancel fall back to the adapter's empty defaults.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ViewAnimatorListener3 extends AnimatorListenerAdapter {
    public final int type;
    public final Object owner;
    public final Object endAction;
    public final Object view;

    public ViewAnimatorListener3(int type, Object owner, Object endAction, Object view) {
        this.type = type;
        this.owner = owner;
        this.endAction = endAction;
        this.view = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animation) {
        // In mode 0 a cancel reaches the timer twice: here, and then in onAnimationEnd, which
        // Android's Animator calls after onAnimationCancel.
        switch (this.type) {
            case 0:
                ((AnimationTimer) this.endAction).onTransitionView((View) this.view);
                return;
            default:
                super.onAnimationCancel(animation);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        switch (this.type) {
            case 0:
                ((AnimationTimer) this.endAction).onAnimationEnd();
                return;
            default:
                AnimationController animationController = (AnimationController) this.endAction;
                // Progress is forced to 1 before the prepare dispatch, so the view handles the
                // final state even when the animator was cancelled partway.
                animationController.compat.setProgress(1.0f);
                InsetsUtils.dispatchPrepare((View) this.view, animationController);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
        switch (this.type) {
            case 0:
                ((AnimationTimer) this.endAction).onAnimationStart();
                return;
            default:
                super.onAnimationStart(animation);
                return;
        }
    }
}
