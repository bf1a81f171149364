/*
 * Models the curve (startVelocity·t + startOffset)·e^(decayRate·t) for RootSolver, giving its
 * value, first and second derivatives and search bounds. evaluate, slope and derivative each store
 * their result in a RootSolver field before returning it.
 */
package unnamed;

public final class DampedSpringCurve extends RootSolver {
    public float decayRate;
    public float startOffset;
    public float startVelocity;

    @Override // unnamed.RootSolver
    public final float derivative(float f) {
        float rate = this.decayRate;
        float exp = (float) Math.pow(2.718281828459045, rate * f);
        float velocity = this.startVelocity;
        return this.lastDerivative = velocity * 2.0f * rate * exp + ((f * velocity) + this.startOffset) * (rate * rate) * exp;
    }

    @Override // unnamed.RootSolver
    public final float evaluate(float f) {
        return this.lastValue = (float) (Math.pow(2.718281828459045, this.decayRate * f) * ((this.startVelocity * f) + this.startOffset));
    }

    @Override // unnamed.RootSolver
    public final float getLowerBound() {
        return this.root;
    }

    @Override // unnamed.RootSolver
    public final float getUpperBound() {
        // Example: decayRate -2, startVelocity 4, startOffset 1 gives f3 = -(4/-2 + 1)/4 = 0.25,
        // and the bound is evaluate(0.25).
        float f = this.decayRate;
        float f2 = this.startVelocity;
        // point where the slope is zero
        float f3 = (-((f2 / f) + this.startOffset)) / f2;
        // A negative time, or an infinite one such as startVelocity 0 with nonzero startOffset,
        // falls back to t = 0, where the value is startOffset.
        if (f3 < 0.0f || Float.isInfinite(f3)) {
            f3 = 0.0f;
        }
        return evaluate(f3);
    }

    @Override // unnamed.RootSolver
    public final float slope(float f) {
        float rate = this.decayRate;
        float exp = (float) Math.pow(2.718281828459045, rate * f);
        float velocity = this.startVelocity;
        return this.lastSlope = velocity * exp + ((f * velocity) + this.startOffset) * rate * exp;
    }

    public DampedSpringCurve(SolverParams params) {
        super(params);
    }
}
