/*
 * Completes a caption switch on a TextInputIndicator. When the animation starts, showView is made
 * visible at zero alpha. When it ends, the owner records targetIndex as its caption state and
 * drops its animator reference, hideView is hidden, and showView is restored to full alpha with no
 * vertical offset.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final TextInputIndicator owner;
    public final TextView hideView;
    public final int targetIndex;
    public final TextView showView;
    public final int mode;

    public AnimationEndListener(TextInputIndicator owner, int targetIndex, TextView hideView, int mode, TextView showView) {
        this.owner = owner;
        this.targetIndex = targetIndex;
        this.hideView = hideView;
        this.mode = mode;
        this.showView = showView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.owner.captionState = this.targetIndex;
        this.owner.captionAnimator = null;
        TextView textView = this.hideView;
        if (textView != null) {
            // 4 is View.INVISIBLE. In mode 1 the owner's errorView text is also cleared, but only
            // when a hideView was given.
            textView.setVisibility(4);
            if (this.mode == 1) {
                TextView textView2 = this.owner.errorView;
                if (textView2 != null) {
                    textView2.setText(null);
                }
            }
        }
        View view = this.showView;
        if (view != null) {
            view.setTranslationY(0.0f);
            view.setAlpha(1.0f);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        View view = this.showView;
        if (view != null) {
            // 0 is View.VISIBLE; the alpha set here is forced to 1 again when the animation ends.
            view.setVisibility(0);
            view.setAlpha(0.0f);
        }
    }
}
