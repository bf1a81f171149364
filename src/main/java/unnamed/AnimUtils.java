/*
 * Static interpolation helpers plus shared, pre-built interpolator instances for animations to
 * reuse instead of allocating their own.
 */
package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public abstract class AnimUtils {

    /**
     * Delegates to StringHelpers.scaleDifference, passing b, a, t and a in that order.
     */
    public static final float lerp(float a, float b, float t) {
        return StringHelpers.scaleDifference(b, a, t, a);
    }

    public static final float interpolateInRange(
            float start, float end, float rangeStart, float rangeEnd, float value) {
        // Clamps outside the range: at or below rangeStart gives start, at or above rangeEnd gives
        // end. Because this check comes first, an empty range never divides by zero.
        if (value <= rangeStart) {
            return start;
        }
        return value >= rangeEnd ? end : lerp(start, end, (value - rangeStart) / (rangeEnd - rangeStart));
    }

    /**
     * Rounds the scaled difference, e.g. progress 0.5 from 10 to 20 gives round(5) + 10 = 15.
     */
    public static final int lerpInt(float progress, int start, int end) {
        return Math.round(progress * (end - start)) + start;
    }

    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();

    public static final FastOutSlowInInterpolator fastInterpolator = new FastOutSlowInInterpolator();

    public static final FastOutLinearInInterpolator slowInterpolator = new FastOutLinearInInterpolator();

    public static final CardInterpolator bounceInterpolator = new CardInterpolator();

    static {
        new DecelerateInterpolator();
    }
}
