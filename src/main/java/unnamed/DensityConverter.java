/*
 * Converts dp values to whole pixels with a display density factor.
 */
package unnamed;

import android.content.Context;

public final class DensityConverter {
    public float density;

    public DensityConverter(float density, int i) {
        if (i != 1) {
            this.density = density;
            return;
        }
        this.density = density;
    }

    public static DensityConverter fromContext(Context context) {
        return new DensityConverter(context.getResources().getDisplayMetrics().density, 1);
    }

    public final int dpToPx(int dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel; for example, 10 dp at density
        // 2.75 gives 27.5 + 0.5, which is 28.
        return (int) ((dp * this.density) + 0.5f);
    }
}
