package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Draws one shape into a rectangle with the given paint (BitmapTransformUtils hands it a shader paint). */
public interface CanvasDrawer {
    void drawShape(Canvas canvas, Paint paint, RectF rectF);
}
