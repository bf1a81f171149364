/*
 * Sets an HnDotsIndicator's distance scale to targetValue when its animation ends; start, repeat
 * and cancel do nothing.
 */
package unnamed;

import android.animation.Animator;

import com.hihonor.uikit.hwdotspageindicator.widget.HnDotsIndicator;

public final class DotsAnimatorListener implements Animator.AnimatorListener {
    public final HnDotsIndicator indicator;
    public final float targetValue;

    public DotsAnimatorListener(HnDotsIndicator indicator, float value) {
        this.indicator = indicator;
        this.targetValue = value;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Animator also calls onAnimationEnd after a cancel, so a cancelled animation still
        // applies targetValue.
        HnDotsIndicator.accessSetDistanceScale(this.indicator, this.targetValue);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
