package unnamed;

import android.graphics.Canvas;

/**
 * An interface for drawing into a Canvas object.
 */
public interface CanvasDrawable {
    /** Draws data into the given canvas object. */
    void draw(Canvas canvas);
}
