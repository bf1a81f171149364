/*
 * Interpolator that delegates to either a spring curve or an ease curve through the active field.
 * start selects the spring, useEase selects the ease, and getProgress and getInterpolation read
 * whichever was chosen last. The spring exists from construction; the ease is created on first use
 * and then reused.
 */
package unnamed;

public final class SpringScrollAnimator extends FloatInterpolator {
    public ProgressCurve active;
    public EaseState easeState;
    public final SpringState springState;

    public SpringScrollAnimator() {
        SpringState springState = new SpringState();
        springState.decreasing = false;
        this.springState = springState;
        this.active = springState;
    }

    @Override
    public final float getProgress() {
        return this.active.getCurrent();
    }

    public final void start(float f, float f2, float f3, float f4, float f5, float f6) {
        SpringState springState = this.springState;
        this.active = springState;
        springState.origin = f;
        // The spring always gets a positive distance, with direction carried by the velocity sign
        // and the decreasing flag. Example: from 10 to 4 gives velocity -f3 and distance 6.
        boolean z = f > f2;
        springState.decreasing = z;
        if (z) {
            springState.startSpring(-f3, f - f2, f5, f6, f4);
        } else {
            springState.startSpring(f3, f2 - f, f5, f6, f4);
        }
    }

    public final void useEase(float f, float f2, float f3, float f4, float f5, float f6, int i) {
        // The defaults of damping 0.5 and mode 0 are overwritten just below.
        if (this.easeState == null) {
            EaseState easeState = new EaseState();
            easeState.damping = 0.5d;
            easeState.mode = 0;
            this.easeState = easeState;
        }
        EaseState easeState2 = this.easeState;
        this.active = easeState2;
        easeState2.startValue = f2;
        easeState2.damping = f5;
        easeState2.duration = f;
        easeState2.endValue = f4;
        easeState2.offset = f3;
        easeState2.scale = f6;
        easeState2.mode = i;
        // Velocity is reset on every call, so a restarted ease starts from rest.
        easeState2.velocity = 0.0f;
    }

    @Override
    public final float getInterpolation(float f) {
        return this.active.getInterpolation(f);
    }
}
