package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * One class that served several callback roles; kind 2 (the one created) draws a rounded rectangle
 * with the given corner radius. The player volume-change kinds are in VolumeChangeActionLibraryCopies.
 */
public final class VolumeChangeAction implements CanvasDrawer {
    public final int kind;
    public final float volume;

    public VolumeChangeAction(float volume, int kind) {
        this.kind = kind;
        this.volume = volume;
    }

    @Override
    public final void drawShape(Canvas canvas, Paint paint, RectF rectF) {
        // Kind 2 (CornerRadiusTransform): volume is the corner radius of the rounded rectangle.
        canvas.drawRoundRect(rectF, this.volume, this.volume, paint);
    }

}
