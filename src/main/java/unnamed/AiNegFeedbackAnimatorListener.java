/*
 * Animation listener for the like and dislike buttons of an AI answer header, where kind 0 serves
 * the dislike button and any other value serves the like button. At start it makes its button
 * invisible. At end or cancel it has the controller update that button from likeState, and the
 * dislike branch also enables the like button again. Repeat events only check the argument.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.hihonor.search.feature.aiso.data.model.AiNegFeedbackLikeState;
import kotlin.jvm.internal.Intrinsics;

public final class AiNegFeedbackAnimatorListener implements Animator.AnimatorListener {
    /**
     * Fixed at construction; only 0 is singled out, and every other value takes the like branch.
     */
    public final int kind;
    public final AiHeadBinding binding;
    public final AiHeadAdapter controller;
    /**
     * Queried at end or cancel rather than at construction, so the button reflects the state as it
     * is when the animation stops.
     */
    public final AiNegFeedbackLikeState likeState;

    public AiNegFeedbackAnimatorListener(AiHeadBinding binding, AiHeadAdapter controller, AiNegFeedbackLikeState aiNegFeedbackLikeState, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.controller = controller;
        this.likeState = aiNegFeedbackLikeState;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                // INVISIBLE hides the button while still keeping its layout space during
                // the animation.
                this.binding.btnDislike.setVisibility(View.INVISIBLE);
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                this.binding.btnLike.setVisibility(View.INVISIBLE);
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                // btnLike is re-enabled only here and in the matching cancel branch; the like path
                // never changes btnDislike's enabled state.
                this.controller.updateDislikeButton(this.likeState.isDislike());
                this.binding.btnLike.setEnabled(true);
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                this.controller.updateLikeButton(this.likeState.isLike());
                return;
        }
    }

    /**
     * On Android a cancel is followed by onAnimationEnd, so a cancelled run applies these same
     * updates twice and ends in the same state.
     */
    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                this.controller.updateDislikeButton(this.likeState.isDislike());
                this.binding.btnLike.setEnabled(true);
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                this.controller.updateLikeButton(this.likeState.isLike());
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
        }
    }
}
