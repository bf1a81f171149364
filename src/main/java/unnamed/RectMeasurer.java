/*
 * Single-method callback that turns a rectangle into a float ratio; each implementation decides
 * how.
 */
package unnamed;

import android.graphics.RectF;

public interface RectMeasurer {
    float computeRatio(RectF rectF);
}
