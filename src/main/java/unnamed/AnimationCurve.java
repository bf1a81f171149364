/*
 * Abstract base for animation curves that hold a start time, current position and velocity plus
 * minimum delta and step thresholds. Subclasses compute position, velocity and deceleration from a
 * float input, report the final position and decide when the curve is finished.
 */
package unnamed;

import java.math.BigDecimal;

public abstract class AnimationCurve {
    /**
     * 1000 divided by 16 is exactly 62.5, so the BigDecimal division terminates and cannot throw.
     */
    public static final float PHYSICAL_SCALE = new BigDecimal("1000").divide(new BigDecimal("16")).floatValue();
    public long startTimeMillis = 0;
    public float position = 0.0f;
    public float velocity = 0.0f;
    /**
     * Defaults to the smallest positive float until a subclass or caller sets it.
     */
    public float minDelta = Float.MIN_VALUE;
    public float minStep = Float.MIN_VALUE;

    public abstract float computeDeceleration(float f);

    public abstract float computePosition(float f);

    public abstract float computeVelocity(float f);

    public abstract float getFinalPosition();

    public abstract boolean isFinished(float f);

    public float getVelocity() {
        return this.velocity;
    }
}
