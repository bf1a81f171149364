package unnamed;

import android.animation.Animator;
import android.view.View;

import com.hihonor.search.feature.aiso.data.model.AiNegFeedbackLikeState;

import kotlin.jvm.internal.Intrinsics;

/**
 * The local AI card's like (kind 1) and dislike (kind 0) animation listener (used by
 * LocalAiClickListener, the local card's twin of AiNegFeedbackAnimatorListener): the button hides
 * while its animation plays, and when the animation ends or is cancelled the button shows the
 * feedback state again; the dislike path re-enables the like button.
 */
public final class AnimationListener3 implements Animator.AnimatorListener {
    public final int kind;
    public final GeneralTabLocalAisoBinding binding;
    public final LocalAiViewHolder holder;
    public final AiNegFeedbackLikeState likeState;

    public AnimationListener3(GeneralTabLocalAisoBinding binding, LocalAiViewHolder holder, AiNegFeedbackLikeState likeState, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.holder = holder;
        this.likeState = likeState;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        if (this.kind == 0) {
            this.binding.btnDislike.setVisibility(View.INVISIBLE);
        } else {
            this.binding.btnLike.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        restore();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        restore();
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    private void restore() {
        if (this.kind == 0) {
            LocalAiViewHolder.updateDislikeButton(this.binding, this.likeState.isDislike());
            this.binding.btnLike.setEnabled(true);
        } else {
            LocalAiViewHolder.updateLikeButton(this.binding, this.likeState.isLike());
        }
    }
}
