/*
 * Async drawable span that, once its source has loaded a ScaledDrawable, sets that drawable's
 * layout draw context to the text paint's color on one draw, then draws normally.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import io.noties.markwon.image.AsyncDrawableSpan;

public class SpanKindLatex extends AsyncDrawableSpan {
    public final BoundsDrawable source;
    public boolean colored;

    public SpanKindLatex(NavigatorImpl host, BoundsDrawable source, int colored) {
        super(host, source, 2, false);
        this.source = source;
        // Any nonzero value starts the span as already colored, so no tint is applied.
        this.colored = colored != 0;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int baseline, int bottom, Paint paint) {
        // tint the loaded drawable with the paint color once
        if (!colored && source.isLoaded()) {
            // Other loaded drawables leave colored false, so this check repeats on each draw.
            if (source.loadedDrawable instanceof ScaledDrawable) {
                var scaledDrawable = (ScaledDrawable) source.loadedDrawable;
                scaledDrawable.layout.drawContext = new ArgbColor(paint.getColor());
                colored = true;
            }
        }
        super.draw(canvas, text, start, end, x, top, baseline, bottom, paint);
    }
}
