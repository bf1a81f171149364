/*
 * Holds a lower and an upper insets bound, given directly or converted one by one from a platform
 * WindowInsetsAnimation.Bounds through ScreenInsets.fromInsets.
 */
package unnamed;

import android.view.WindowInsetsAnimation;

public final class InsetsPair {
    public final ScreenInsets lowerBound;
    public final ScreenInsets upperBound;

    public InsetsPair(ScreenInsets lower, ScreenInsets upper) {
        lowerBound = lower;
        upperBound = upper;
    }

    public InsetsPair(WindowInsetsAnimation.Bounds bounds) {
        lowerBound = ScreenInsets.fromInsets(bounds.getLowerBound());
        upperBound = ScreenInsets.fromInsets(bounds.getUpperBound());
    }

    @Override
    public final String toString() {
        return "Bounds{lower=" + lowerBound + " upper=" + upperBound + "}";
    }
}
