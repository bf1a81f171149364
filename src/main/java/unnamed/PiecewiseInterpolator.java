/*
 * Maps an input in 0 to 1 onto evenly spaced samples, interpolating linearly between neighbouring
 * samples and clamping inputs outside that range to 0 or 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class PiecewiseInterpolator implements Interpolator {
    public final float[] values;

    public final float step;

    public PiecewiseInterpolator(float[] values) {
        this.values = values;
        // Needs at least two values, since the gap between samples is 1 divided by (length minus
        // 1).
        this.step = 1.0f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0.0f) {
            return 0.0f;
        }
        float[] values = this.values;
        // Capping the segment at length minus 2 keeps min + 1 in range; e.g. values {0, 0.5, 1}
        // and input 0.6 give min 1, fraction (0.6 - 0.5) / 0.5 = 0.2 and a result of 0.5 + 0.2 *
        // 0.5 = 0.6.
        int min = Math.min((int) ((values.length - 1) * input), values.length - 2);
        float step = this.step;
        float fraction = (input - (min * step)) / step;
        float start = values[min];
        return start + fraction * (values[min + 1] - start);
    }
}
