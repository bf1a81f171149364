/*
 * Holds colour stops as positions xs, which must be sorted for the binary search, and packed
 * colours ys of the same length. It resamples them at new positions into a fresh gradient, looking
 * up exact matches, clamping outside the ends and blending between neighbours.
 */
package unnamed;

import com.airbnb.lottie.utils.GammaEvaluator;
import java.util.Arrays;

public final class ColorGradient {
    public final float[] xs;
    public final int[] ys;

    public ColorGradient(float[] xs, int[] ys) {
        this.xs = xs;
        this.ys = ys;
    }

    public final ColorGradient interpolate(float[] newXs) {
        int[] newYs = new int[newXs.length];

        for (int i = 0; i < newXs.length; i++) {
            float x = newXs[i];
            int index = Arrays.binarySearch(this.xs, x);
            int color;

            if (index >= 0) {
                color = this.ys[index];
            } else {
                // binarySearch returns -(insertion point) - 1 on a miss, so this recovers the
                // first stop above x; 0 means x is before every stop and ys.length means past the
                // last.
                int insertionPoint = -(index + 1);

                if (insertionPoint == 0) {
                    color = this.ys[0];
                } else if (insertionPoint == this.ys.length) {
                    color = this.ys[this.ys.length - 1];
                } else {
                    int leftIndex = insertionPoint - 1;
                    int rightIndex = insertionPoint;
                    // Example: xs {0, 1} and x 0.25 give insertion point 1 and t 0.25, a quarter
                    // of the way from ys[0] to ys[1].
                    float t = (x - this.xs[leftIndex]) / (this.xs[rightIndex] - this.xs[leftIndex]);

                    int leftColor = this.ys[leftIndex];
                    int rightColor = this.ys[rightIndex];

                    color = GammaEvaluator.evaluate(t, leftColor, rightColor);
                }
            }

            newYs[i] = color;
        }

        return new ColorGradient(newXs, newYs);
    }
}
