package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * One class that serves several callback roles; kind picks which sink type invoke casts to.
 */
public final class VolumeChangeAction implements PlayerCommandSource, ValueConsumer, CanvasDrawer {
    public final int kind;
    public final float volume;

    public VolumeChangeAction(float volume, int kind) {
        this.kind = kind;
        this.volume = volume;
    }

    @Override
    public final void drawShape(Canvas canvas, Paint paint, RectF rectF) {
        byte[] bytes = PathData.bytes;
        int[] table = DrawableUtils.table;
        // Here volume is passed to roundedPath as its numeric argument.
        canvas.drawPath(DrawableUtils.roundedPath(rectF, true, this.volume), paint);
    }

    @Override
    public final void invoke(Object obj) {
        float f = this.volume;
        switch (this.kind) {
            // Kind 0 expects a CueSink; every other kind expects a LegacyCueSink, and a wrong type
            // throws ClassCastException.
            case 0:
                ((CueSink) obj).onVolumeChanged(f);
                return;
            default: {
                LegacyCueSink sink = (LegacyCueSink) obj;
                int marker = VideoPlayerCore.initMarker;
                sink.onVolumeChanged(f);
                return;
            }
        }
    }
}
