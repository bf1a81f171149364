/*
 * Span that sizes itself to its drawable's bounds when bounds are set, centring the line's font
 * metrics on them, and otherwise to the measured width of its text.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;

public final class DrawableSizeSpan extends SpanKindLatex {
    public final BoundsDrawable drawable;

    public DrawableSizeSpan(NavigatorImpl richText, BoundsDrawable boundsDrawable, int i) {
        super(richText, boundsDrawable, i);
        this.drawable = boundsDrawable;
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        int size;
        BoundsDrawable boundsDrawable = this.drawable;
        // With bounds, the width is bounds.right, and ascent and descent are each half of
        // bounds.bottom by integer division, so a bottom of 41 gives -20 and 20.
        if (boundsDrawable.hasBounds()) {
            Rect bounds = boundsDrawable.getBounds();
            // Null metrics skip the metric update, but the width is still returned.
            if (fontMetricsInt != null) {
                int halfHeight = bounds.bottom / 2;
                fontMetricsInt.top = -halfHeight;
                fontMetricsInt.ascent = -halfHeight;
                fontMetricsInt.descent = halfHeight;
                fontMetricsInt.bottom = 0;
            }
            size = bounds.right;
        } else {
            // Without bounds, the text width is rounded to the nearest integer by adding 0.5 and
            // truncating, so 12.5 becomes 13 and 12.4 becomes 12.
            size = (int) (paint.measureText(charSequence, start, end) + 0.5f);
        }
        return size;
    }
}
