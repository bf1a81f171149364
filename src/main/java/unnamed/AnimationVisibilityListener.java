/*
 * Reveals one text view and tidies up another around an Animator. The incoming view is made
 * visible when the animation starts, and the outgoing view is cleaned up when it ends. The type
 * picks the actions: types 0 and 2 behave alike, and so do 1 and every other value.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class AnimationVisibilityListener implements Animator.AnimatorListener {
    /**
     * Selects the start and end actions. Only 0 and 2 hide the outgoing view at the end; all other
     * values restore its alpha instead.
     */
    public final int type;
    public final HwTextView outgoingView;
    public final HwTextView incomingView;

    public AnimationVisibilityListener(HwTextView outgoingView, HwTextView incomingView, int type) {
        this.type = type;
        this.outgoingView = outgoingView;
        this.incomingView = incomingView;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    /**
     * Animator.cancel also delivers onAnimationEnd, so this cleanup still runs even though
     * onAnimationCancel does nothing.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 0:
                this.outgoingView.setVisibility(View.GONE);
                return;
            case 1:
                // Restores full opacity so the outgoing view is not left faded after the
                // animation.
                this.outgoingView.setAlpha(1.0f);
                return;
            case 2:
                this.outgoingView.setVisibility(View.GONE);
                return;
            default:
                this.outgoingView.setAlpha(1.0f);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.type) {
            case 0:
                this.incomingView.setVisibility(View.VISIBLE);
                return;
            case 1:
                this.incomingView.setVisibility(View.VISIBLE);
                // Starts fully transparent so the animation can fade it in; without this the view
                // would appear at once at its old alpha.
                this.incomingView.setAlpha(0.0f);
                return;
            case 2:
                this.incomingView.setVisibility(View.VISIBLE);
                return;
            default:
                this.incomingView.setVisibility(View.VISIBLE);
                this.incomingView.setAlpha(0.0f);
                return;
        }
    }
}
