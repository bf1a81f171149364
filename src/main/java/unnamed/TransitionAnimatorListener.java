/*
 * Animator listener for a drag-down transition whose behaviour is picked by kind. For kind 0 it
 * forwards start and end to the object returned by a, when there is one, and runs further steps on
 * end. Every other kind only makes the two-float call with zeros on end.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.hihonor.uikit.hwdragdowntransition.anim.HwDragDownTransition;

public final class TransitionAnimatorListener implements Animator.AnimatorListener {
    public final int kind;
    public final HwDragDownTransition transition;

    public TransitionAnimatorListener(HwDragDownTransition transition, int kind) {
        this.kind = kind;
        this.transition = transition;
    }

    /**
     * Does nothing here; a cancelled Animator still calls onAnimationEnd, so the end steps run
     * after a cancel too.
     */
    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        HwDragDownTransition hwDragDownTransition = this.transition;
        switch (this.kind) {
            case 0:
                // Hides both views (GONE), then resets and zeroes the offsets before
                // notifying.
                HwDragDownTransition.b(hwDragDownTransition).setVisibility(View.GONE);
                HwDragDownTransition.c(hwDragDownTransition).setVisibility(View.GONE);
                HwDragDownTransition.d(hwDragDownTransition);
                HwDragDownTransition.a(hwDragDownTransition, 0.0f, 0.0f);
                // a may return null, and the end notification is skipped in that case.
                if (HwDragDownTransition.a(hwDragDownTransition) != null) {
                    HwDragDownTransition.a(hwDragDownTransition).onAnimationEnd();
                }
                break;
            default:
                HwDragDownTransition.a(hwDragDownTransition, 0.0f, 0.0f);
                break;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
        // Only kind 0 reacts to the start; other kinds leave the switch with nothing to do.
        switch (this.kind) {
            case 0:
                HwDragDownTransition hwDragDownTransition = this.transition;
                if (HwDragDownTransition.a(hwDragDownTransition) != null) {
                    HwDragDownTransition.a(hwDragDownTransition).onAnimationStart();
                    break;
                }
                break;
        }
    }
}
