/*
 * Locates where a subclass's evaluate function comes within the curve's minDelta of zero,
 * combining a 17-point sample scan with Newton steps that use derivative. findRoot fills samples
 * over a range and picks the first interval that crosses +minDelta or -minDelta. It then narrows
 * toward an earlier crossing through bisect and finishes with Newton steps. refineRoot instead
 * starts from a single guess and stores its answer in root. bisect reads samples as already filled
 * for the same bounds it is given, so it must follow a sampling pass.
 */
package unnamed;

import java.math.BigDecimal;

public abstract class RootSolver {
    public final ShadowVertex function;
    public float cachedA;
    public float cachedB;
    public float cachedC;
    public final float[] samples;
    public float root;

    public RootSolver(ShadowVertex shadowVertex) {
        this.function = shadowVertex;
        this.samples = new float[17];
        this.cachedA = 0.0f;
        this.cachedB = 0.0f;
        this.cachedC = 0.0f;
        this.root = 0.0f;
    }

    // Interpolates within the sampled values where they reach the target level.
    public final float bisect(float target, float lower, float upper) {
        // Needs samples already filled with 17 evenly spaced points over this same lower and
        // upper. Direction comes from the sign of derivative at the midpoint, and a zero slope
        // counts as falling.
        float step = (upper - lower) / 16.0f;
        float slope = derivative(new BigDecimal(upper + lower).divide(new BigDecimal("2")).floatValue());
        boolean increasing = slope > 0.0f;
        int i = 1;
        while (i < 17) {
            float current = this.samples[i];
            int previousIndex = i - 1;
            float previous = this.samples[previousIndex];
            float delta = current - previous;
            float position;
            if (increasing && current >= target) {
                if (delta != 0.0f) {
                    // For a rising curve, samples[3] = 1, samples[4] = 3, target 2, lower 0 and
                    // step 1 give (1 / 2 + 3) * 1 + 0 = 3.5.
                    return ((target - previous) / delta + previousIndex) * step + lower;
                }
                position = previousIndex;
            } else {
                if (increasing || !(current <= target)) {
                    i++;
                    continue;
                }
                if (delta != 0.0f) {
                    position = i - (current - target) / delta;
                } else {
                    position = previousIndex;
                }
            }
            return position * step + lower;
        }
        // When no sample reaches the target, the upper bound is returned.
        return upper;
    }

    public final void refineRoot(float guess) {
        int iterations = 0;
        AnimationCurve animationCurve = this.function;
        // A negative, infinite or NaN guess is replaced by 0 and goes straight to the Newton
        // steps.
        if (!(guess < 0.0f) && !Float.isInfinite(guess) && !Float.isNaN(guess)) {
            float value = evaluate(guess);
            int halvings = 0;
            while (true) {
                float abs = Math.abs(value);
                float minDelta = animationCurve.minDelta;
                float epsilon = ShadowVertex.epsilon;
                // While the value is still within minDelta of zero, the guess is halved toward 0.
                // After 999 halvings without leaving that band, the current guess becomes root
                // with no Newton step.
                if (abs < minDelta - 0.0f) {
                    halvings++;
                    if (halvings <= 999.0f) {
                        guess = (guess + 0.0f) / 2.0f;
                        value = evaluate(guess);
                        continue;
                    }
                }
                if (halvings > 999.0f) {
                    this.root = guess;
                    return;
                }
                break;
            }
        } else {
            guess = 0.0f;
        }
        // Newton iteration from the current guess
        float value = evaluate(guess);
        float slope = derivative(guess);
        while (true) {
            float abs = Math.abs(value);
            float minDelta = animationCurve.minDelta;
            float epsilon = ShadowVertex.epsilon;
            if (!(abs > minDelta - 0.0f)) {
                break;
            }
            iterations++;
            if (!(iterations <= 999.0f)) {
                break;
            }
            // A zero slope makes the guess infinite, which the check below turns into root 0.
            guess -= value / slope;
            if (guess < 0.0f || Float.isNaN(guess) || Float.isInfinite(guess)) {
                this.root = 0.0f;
                return;
            }
            value = evaluate(guess);
            slope = derivative(guess);
        }
        if (iterations > 999.0f) {
            // -1 marks that 999 Newton steps did not bring the value within minDelta.
            this.root = -1.0f;
            return;
        }
        this.root = guess;
    }

    public abstract float derivative(float x);

    public abstract float derivativeAt(float x);

    public abstract float evaluate(float x);

    public abstract float getLowerBound();

    public abstract float getUpperBound();

    public final float findRoot(float lower, float upper) {
        float step = (upper - lower) / 16.0f;
        AnimationCurve animationCurve = this.function;
        float target = animationCurve.minDelta;
        // With 17 points, i = 16 evaluates exactly at upper.
        for (int i = 0; i < 17; i++) {
            this.samples[i] = evaluate(i * step + lower);
        }
        // Look for a sample interval that crosses +minDelta or -minDelta
        boolean crossed = false;
        for (int i = 1; i < 17; i++) {
            float previous = this.samples[i - 1];
            float minDelta = animationCurve.minDelta;
            float current = this.samples[i];
            // Example: minDelta 0.5, previous 0.8 and current 0.2 give (0.2 - 0.5) * (0.8 - 0.5) =
            // -0.09, a crossing of +minDelta. Within each interval, +minDelta is tried before
            // -minDelta.
            if ((current - minDelta) * (previous - minDelta) < 0.0f) {
                crossed = true;
                target = minDelta;
                break;
            }
            if ((current + minDelta) * (previous + minDelta) < 0.0f) {
                target = -minDelta;
                crossed = true;
                break;
            }
        }
        if (!crossed) {
            // With no crossing anywhere in the range, lower is returned unchanged.
            return lower;
        }
        float estimate = bisect(target, lower, upper);
        // While the estimate is inside the band and the range above it is still at least
        // PHYSICAL_SCALE / 1000, the range is cut to end at the estimate, then resampled and
        // interpolated again. This moves the estimate toward an earlier crossing.
        while (Math.abs(evaluate(estimate)) < animationCurve.minDelta
                && !(upper - estimate < AnimationCurve.PHYSICAL_SCALE / 1000.0f)) {
            float subStep = (estimate - lower) / 16.0f;
            for (int i = 0; i < 17; i++) {
                this.samples[i] = evaluate(i * subStep + lower);
            }
            float next = bisect(target, lower, estimate);
            upper = estimate;
            estimate = next;
        }
        float value = evaluate(estimate);
        float slope = derivative(estimate);
        float iterations = 0.0f;
        // Unlike refineRoot, these Newton steps do not stop on a negative or non-finite estimate.
        // After 999 steps still outside the band, the result is -1.
        while (true) {
            float abs = Math.abs(value);
            float minDelta = animationCurve.minDelta;
            float epsilon = ShadowVertex.epsilon;
            if (abs > minDelta - 0.0f) {
                float nextIterations = 1.0f + iterations;
                if (iterations < 999.0f) {
                    estimate -= value / slope;
                    value = evaluate(estimate);
                    slope = derivative(estimate);
                    iterations = nextIterations;
                    continue;
                }
                iterations = nextIterations;
            }
            return !(iterations <= 999.0f) ? -1.0f : estimate;
        }
    }
}
