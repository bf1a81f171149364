/*
 * Applies a frame by evaluating time, storing the result in coefficients[0], and passing the whole
 * array to BaseFetcher.setValues with the animator and target. coefficients must be set with at
 * least one slot before any frame is applied.
 */
package unnamed;

import android.view.View;

public final class PropertyFrameAnimation extends BaseFrameAnimation {
    public float[] coefficients;
    public Animator2 animator;

    @Override
    public final void setAnimator(Animator2 animator) {
        this.animator = animator;
    }

    @Override
    public final void applyFrame(View target, float time) {

        float result = evaluate(time);


        coefficients[0] = result;

        BaseFetcher.setValues(animator, target, coefficients);
    }
}
