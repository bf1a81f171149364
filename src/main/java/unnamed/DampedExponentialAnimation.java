/*
 * Evaluates one of two closed-form curves in time, with its first and second derivatives, and
 * stores each latest result in the parent's cachedA, cachedB and cachedC. Kind 0 is A·e^(Ct) +
 * B·e^(Dt); any other kind is e^(Dt)·(A·cos(Ct) + B·sin(Ct)). The constructor stores the
 * coefficients and then runs initialize, which fills root, the value getLowerBound returns.
 * getUpperBound evaluates the curve at a time worked out from the coefficients.
 */
package unnamed;

public final class DampedExponentialAnimation extends RootSolver {
    public final float A;
    public final int kind;
    public final float B;
    public final float C;
    public final float D;
    public final CurveParams source;

    /**
     * initialize must run last because it reads A to D and the source parameters.
     */
    public DampedExponentialAnimation(CurveParams curveParams, float f, float f2, float f3, float f4, int i) {
        super(curveParams);
        this.kind = i;
        this.source = curveParams;
        this.A = f;
        this.B = f2;
        this.C = f3;
        this.D = f4;
        initialize();
    }

    /**
     * Second derivative; for kind 0 it is A·C²·e^(Ct) + B·D²·e^(Dt).
     */
    @Override
    public final float derivative(float f) {
        switch (this.kind) {
            case 0:
                float f2 = this.A * this.C * this.C * ((float) Math.pow(2.718281828459045d, this.C * f));
                return this.cachedC = this.B * this.D * this.D * ((float) Math.pow(2.718281828459045d, this.D * f)) + f2;
            default:
                float pow = (float) Math.pow(2.718281828459045d, this.D * f);
                float cos = (float) Math.cos(this.C * f);
                float sin = (float) Math.sin(this.C * f);
                float f4 = this.A * this.C;
                // f5 is D·e^(Dt) times the derivative of the oscillating factor; it is added twice
                // because the product rule gives 2·D·e^(Dt)·g'(t).
                float f5 = (this.B * this.C * cos - f4 * sin) * (this.D * pow);
                return this.cachedC = (this.A * cos + this.B * sin) * (this.D * this.D * pow) + ((-this.B * this.C * this.C * sin - f4 * this.C * cos) * pow + f5) + f5;
        }
    }

    @Override
    public final float derivativeAt(float f) {
        switch (this.kind) {
            case 0:
                float f2 = this.A * this.C * ((float) Math.pow(2.718281828459045d, this.C * f));
                return this.cachedB = this.B * this.D * ((float) Math.pow(2.718281828459045d, this.D * f)) + f2;
            default:
                float pow = (float) Math.pow(2.718281828459045d, this.D * f);
                float cos = (float) Math.cos(this.C * f);
                float sin = (float) Math.sin(this.C * f);
                return this.cachedB = (this.A * cos + this.B * sin) * (this.D * pow) + (this.B * this.C * cos - this.C * this.A * sin) * pow;
        }
    }

    @Override
    public final float evaluate(float f) {
        switch (this.kind) {
            case 0:
                // A * e^(C t) + B * e^(D t)
                float f2 = this.A * ((float) Math.pow(2.718281828459045d, this.C * f));
                return this.cachedA = this.B * ((float) Math.pow(2.718281828459045d, this.D * f)) + f2;
            default:
                // e^(D t) * (A * cos(C t) + B * sin(C t))
                float pow = (float) Math.pow(2.718281828459045d, this.D * f);
                float f3 = this.A * ((float) Math.cos(this.C * f));
                return this.cachedA = (this.B * ((float) Math.sin(this.C * f)) + f3) * pow;
        }
    }

    @Override
    public final float getLowerBound() {
        switch (this.kind) {
            case 0:
                return this.root;
            default:
                return this.root;
        }
    }

    @Override
    public final float getUpperBound() {
        switch (this.kind) {
            case 0:
                // Time at which A·C·e^(Ct) and B·D·e^(Dt) have equal magnitude. With A=2, C=-1,
                // B=-1, D=-3 it is (ln 2 − ln 3)/(−2) ≈ 0.203, where the curve evaluates to about
                // 1.089; a negative or infinite time is clamped to 0.
                float log = ((float) Math.log(Math.abs(this.A * this.C)) - (float) Math.log(Math.abs(-this.B * this.D))) / (this.D - this.C);
                return evaluate(log < 0.0f || Float.isInfinite(log) ? 0.0f : log);
            default:
                float f3 = this.source.damping;
                // sqrt is damping/(2·√(mass·stiffness)), sqrt2 is √(stiffness/mass) and sqrt3 is
                // sqrt2·√(1 − sqrt²), the same values initialize derives.
                float sqrt = (float) Math.sqrt(f3 * f3 / (this.source.mass * 4.0f * this.source.stiffness));
                float sqrt2 = (float) Math.sqrt(this.source.stiffness / this.source.mass);
                float sqrt3 = (float) (Math.sqrt(1.0f - sqrt * sqrt) * sqrt2);
                float atan = (float) Math.atan(this.B / this.A);
                float atan2 = (float) Math.atan(sqrt3 / (sqrt * sqrt2));
                return evaluate((float) ((Math.acos(0.0d) + atan2 + atan) % 3.141592653589793d / sqrt3));
        }
    }

    public final void initialize() {
        switch (this.kind) {
            case 0:
                // Kind 0 seeds refineRoot with the time at which the two terms of the second
                // derivative have equal magnitude.
                float log = (float) Math.log(Math.abs(this.A * this.C * this.C));
                refineRoot((log - (float) Math.log(Math.abs(-this.B * this.D * this.D))) / (this.D - this.C));
                return;
            default:
                float f = this.source.damping;
                float sqrt = (float) Math.sqrt(f * f / (this.source.mass * 4.0f * this.source.stiffness));
                float sqrt2 = (float) Math.sqrt(this.source.stiffness / this.source.mass);
                float sqrt3 = ((float) Math.sqrt(1.0f - sqrt * sqrt)) * sqrt2;
                // Half of 2π/sqrt3. With mass 1, stiffness 100 and damping 10, sqrt is 0.5, sqrt2
                // is 10 and sqrt3 ≈ 8.66, so each step is about 0.363.
                float f5 = 6.2831855f / sqrt3 / 2.0f;
                float atan = (float) Math.atan(this.B / this.A);
                // atan(0/0) is NaN, so A and B both zero leave root at 0.
                if (Float.isNaN(atan)) {
                    this.root = 0.0f;
                    return;
                }
                // First time, within one half turn of C·t, at which A·cos(Ct) + B·sin(Ct) is zero;
                // the velocity there decides whether any stepping is needed.
                float f7 = ((float) Math.acos(0.0d) + atan) % 3.1415927f / this.C;
                float derivativeAt = derivativeAt(f7);
                float atan2 = (float) Math.atan(sqrt3 / (sqrt * sqrt2));
                float f8 = ((float) Math.acos(0.0d) + atan2 + atan) % 3.1415927f / sqrt3;
                int i = 0;
                float f9 = 0.0f;
                // Step half periods forward until the velocity falls under the threshold.
                while (Math.abs(derivativeAt) > this.source.valueThreshold - 0.0f) {
                    int next = i + 1;
                    // After 999 passes the loop stops, and the check below then sets root to -1.
                    if (!(i < 999.0f)) {
                        i = next;
                        break;
                    }
                    f7 += f5;
                    derivativeAt = derivativeAt(f7);
                    f9 += f5;
                    f8 += f5;
                    i = next;
                }
                float f10 = -1.0f;
                if (i >= 999.0f) {
                    this.root = -1.0f;
                    return;
                }
                // If f8 falls within the elapsed span before f7, or nothing has elapsed, the
                // search window runs one half period forward from f8. If f8 lies past f7, it runs
                // one half period back from f8, but not below 0. In any other case root stays -1.
                if (f9 <= f8 && f8 < f7 || f9 == f7) {
                    f10 = findRoot(f8, f5 + f8);
                } else if (f9 < f7 && f7 < f8) {
                    f10 = findRoot(Math.max(0.0f, f8 - f5), f8);
                }
                this.root = f10;
                return;
        }
    }
}
