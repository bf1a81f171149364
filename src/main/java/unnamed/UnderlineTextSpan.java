/*
 * Replacement span that draws its text and then a horizontal line under it, lineOffset pixels
 * below the baseline and clamped into the line's top-to-bottom band. getSize reports the plain
 * measured text width, so the line adds no horizontal space.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;
import kotlin.jvm.internal.Intrinsics;

public final class UnderlineTextSpan extends ReplacementSpan {
    public final int lineOffset;
    public final float lineWidth;
    public final Integer lineColor;

    public UnderlineTextSpan(int lineOffset, float lineWidth, Integer lineColor) {
        this.lineOffset = lineOffset;
        this.lineWidth = lineWidth;
        this.lineColor = lineColor;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(paint, "paint");
        if (charSequence != null) {
            canvas.drawText(charSequence, start, end, x, (float) y, paint);
        }
        
        // The paint is shared with the rest of the text layout, so its color and stroke width are
        // saved here and restored at the end.
        int originalColor = paint.getColor();
        float originalStrokeWidth = paint.getStrokeWidth();
        
        // A null lineColor keeps the paint's current color, so the line matches the text.
        if (this.lineColor != null) {
            paint.setColor(this.lineColor.intValue());
        }
        
        paint.setStrokeWidth(this.lineWidth);
        
        // E.g. baseline y 40 and lineOffset 6 give 46; with bottom 44 the line is drawn at 44, so
        // it stays inside this line's band.
        float lineY = (float) (y + this.lineOffset);
        float clampedLineY;
        
        // Clamp to [top, bottom]
        if (lineY < (float) top) {
            clampedLineY = (float) top;
        } else if (lineY > (float) bottom) {
            clampedLineY = (float) bottom;
        } else {
            clampedLineY = lineY;
        }
        
        float textWidth = paint.measureText(charSequence, start, end);
        canvas.drawLine(x, clampedLineY, x + textWidth, clampedLineY, paint);
        
        // Restore
        paint.setColor(originalColor);
        paint.setStrokeWidth(originalStrokeWidth);
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        // The fractional width is truncated toward zero, so 52.7 reports 52; fontMetricsInt is
        // left untouched.
        return (int) paint.measureText(charSequence, start, end);
    }
}
