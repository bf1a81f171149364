/*
 * Ease-out quintic interpolator that maps t to (t−1)^5 + 1, so 0 gives 0, 1 gives 1 and 0.5 gives
 * 0.96875.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class ConstructorMarker2 implements Interpolator {
    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float input) {
        float shifted = input - 1.0f;
        return shifted * shifted * shifted * shifted * shifted + 1.0f;
    }
}
