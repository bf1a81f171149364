/*
 * Static pass-through to TypedValue.deriveDimension, which converts a pixel value into the given
 * unit using the display metrics.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.util.TypedValue;

public abstract class DimensionUtils {
    public static float deriveDimension(int unit, float value, DisplayMetrics displayMetrics) {
        return TypedValue.deriveDimension(unit, value, displayMetrics);
    }
}
