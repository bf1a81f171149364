/*
 * Interpolator backed by a physics curve. getInterpolation scales the input by the curve's final
 * position, divides by 1000, takes the curve's velocity there and normalizes by getRange. The
 * second constructor picks a threshold from the animated property, while the first sets 1/1000 and
 * leaves the curve null.
 */
package unnamed;

import android.view.animation.Interpolator;

import java.math.BigDecimal;

public abstract class PhysicsInterpolator implements Interpolator {
    /**
     * BigDecimal.divide without a MathContext needs a terminating quotient, and 1000, 256, 500 and
     * 10 each give one, such as 0.00390625 for 256.
     */
    public static final float ONE_1000TH = new BigDecimal(1.0d).divide(new BigDecimal("1000")).floatValue();
    public static final float ONE_256TH = new BigDecimal(1.0d).divide(new BigDecimal("256")).floatValue();
    public static final float ONE_500TH = new BigDecimal(1.0d).divide(new BigDecimal("500")).floatValue();
    public static final float TENTH = new BigDecimal(1.0d).divide(new BigDecimal("10")).floatValue();
    public AnimationCurve curve = null;
    public final float threshold;

    public PhysicsInterpolator(DensityConverter densityConverter) {
        this.threshold = ONE_1000TH;
    }

    public PhysicsInterpolator(AnimatableProperty property, PhysicsCurve physicsCurve) {
        float f;
        this.curve = physicsCurve;
        // The three rotation properties share 1/10, alpha gets 1/256, the two scales get 1/500,
        // and any other property gets 1.
        if (property == AnimatableProperties.ROTATION || property == AnimatableProperties.ROTATION_X || property == AnimatableProperties.ROTATION_Y) {
            f = TENTH;
        } else if (property == AnimatableProperties.ALPHA) {
            f = ONE_256TH;
        } else if (property == AnimatableProperties.SCALE_X || property == AnimatableProperties.SCALE_Y) {
            f = ONE_500TH;
        } else {
            f = 1.0f;
        }
        this.threshold = f;
    }

    public float getRange() {
        return Math.abs(this.curve.getVelocity() - this.curve.position);
    }

    public float getValue() {
        return this.curve.getFinalPosition();
    }

    @Override
    public float getInterpolation(float f) {
        // With final position 300 and input 0.5, the curve's velocity is computed at 0.15.
        return this.curve.computeVelocity((getValue() * f) / 1000.0f) / getRange();
    }
}
