/*
 * Builds an Insets value from four edge sizes through the platform factory.
 */
package unnamed;

import android.graphics.Insets;

public abstract class InsetsUtils2 {
    public static Insets createInsets(int left, int top, int right, int bottom) {
        return Insets.of(left, top, right, bottom);
    }
}
