/*
 * Simulates a damped spring whose position is returned as the interpolated value, advancing its
 * state from lastTime to the given progress in equal substeps. Bits in flags reflect the position
 * at 0 and at 1.
 */
package unnamed;

public final class SpringInterpolator2 implements AnimationInterpolator {
    public double damping;
    public double stiffness;
    public double endPosition;
    public float lastTime;
    public float position;
    public float velocity;
    public float mass;
    public float valueThreshold;
    // Bit 1 bounces the position off 0, bit 2 bounces it off 1.
    public int flags;

    @Override
    public final boolean isRunning() {
        double displacement = this.position - this.endPosition;
        double stiffness = this.stiffness;
        double velocity = this.velocity;
        // Returns true once sqrt((k·x² + m·v²)/k), the displacement matching the spring's current
        // energy, is at or below valueThreshold.
        return Math.sqrt((stiffness * displacement * displacement + velocity * velocity * this.mass) / stiffness) <= this.valueThreshold;
    }

    @Override
    public final float getFactor() {
        return 0.0F;
    }

    @Override
    public final float getInterpolation(float progress) {
        double elapsed = progress - this.lastTime;
        // Without this return, 9/0 would make the substep count Integer.MAX_VALUE.
        if (elapsed == 0.0) {
            return this.position;
        }
        double stiffness = this.stiffness;
        double damping = this.damping;
        // Example: stiffness 100, mass 1 and elapsed 0.1 give 9 / (10 × 0.1 × 4) + 1 = 3.25, so 3
        // substeps of about 0.033.
        int frames = (int) (9.0 / (Math.sqrt(stiffness / this.mass) * elapsed * 4.0) + 1.0);
        double t = elapsed / frames;
        for (int i = 0; i < frames; i++) {
            double x = this.position;
            double target = this.endPosition;
            double v = this.velocity;
            double mass = this.mass;
            // This is the velocity at the half step, from the current acceleration. The velocity
            // change then uses the acceleration at the half-step position, and the position
            // advances by the mean of the old and new velocity.
            double midVelocity = (-stiffness * (x - target) - damping * v) / mass * t / 2.0 + v;
            double deltaVelocity = (-(t * midVelocity / 2.0 + x - target) * stiffness - midVelocity * damping) / mass * t;
            float newVelocity = this.velocity = (float) (v + deltaVelocity);
            float newPosition = (float) ((deltaVelocity / 2.0 + v) * t + x);
            this.position = newPosition;
            int flags = this.flags;
            if (flags > 0) {
                if (newPosition < 0.0F && (flags & 1) == 1) {
                    // Example: −0.1 becomes 0.1 with its velocity reversed; with bit 2 set, 1.2
                    // becomes 0.8.
                    this.position = -newPosition;
                    this.velocity = -newVelocity;
                }
                float position = this.position;
                if (position > 1.0F && (flags & 2) == 2) {
                    this.position = 2.0F - position;
                    this.velocity = -this.velocity;
                }
            }
        }
        this.lastTime = progress;
        return this.position;
    }
}
