/*
 * Forwards to Display.getRealSize, which writes the display's full size into the given Point.
 */
package unnamed;

import android.graphics.Point;
import android.view.Display;

public abstract class DisplayCompat {
    public static void getRealSize(Display display, Point point) {
        display.getRealSize(point);
    }
}
