package unnamed;

import android.graphics.Canvas;

/** A shape effect (glow, shadow, gradient) that draws itself onto a canvas. */
public interface OutlineShape {
    void draw(Canvas canvas);
}
