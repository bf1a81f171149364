/*
 * Draws a rounded rectangle of one colour behind each line of a highlighted text run, working out
 * the horizontal extent line by line. range holds the first line, the last line and the run's
 * start offset; startX anchors the first line and endX the last, mirrored when isRtl is set.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.TextPaint;
import android.text.style.LineBackgroundSpan;

import com.hihonor.search.utils.LinkTextView;
import kotlin.jvm.internal.Intrinsics;

public final class RoundedLineBackgroundSpan implements LineBackgroundSpan {
    public final LinkTextView textView;
    public final int color;
    public final int[] range;
    public final boolean isRtl;
    public final float startX;
    public final float endX;
    public final float cornerRadius;

    public RoundedLineBackgroundSpan(LinkTextView textView, int color, int[] range, boolean isRtl, float startX, float endX, float cornerRadius) {
        this.textView = textView;
        this.color = color;
        this.range = range;
        this.isRtl = isRtl;
        this.startX = startX;
        this.endX = endX;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public final void drawBackground(Canvas canvas, Paint paint, int left, int right, int top,
                               int baseline, int bottom, CharSequence charSequence,
                               int start, int end, int lineNumber) {
        Intrinsics.checkNotNullParameter(this.textView, "this$0");
        Intrinsics.checkNotNullParameter(range, "$array");
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(paint, "paint");
        Intrinsics.checkNotNullParameter(charSequence, "text");
        // Saved and put back at the end so later users of this Paint see its original colour.
        int oldColor = paint.getColor();
        Layout layout = textView.getLayout();
        paint.setColor(color);
        float left1;
        float right1;
        // Multi-line run: the first line spans from startX across the measured width of text from
        // range[2] to the line's visible end; middle lines span their own text; the last line runs
        // from its start to endX. Example, left-to-right: startX 40 and a measured width of 100
        // give 40 to 140. Measuring casts paint to TextPaint, so a plain Paint would fail here.
        if (range[0] < range[1]) {
            int effectiveEnd = layout.getLineVisibleEnd(lineNumber);
            if (lineNumber == range[0]) {
                if (!isRtl) {
                    left1 = startX;
                    right1 = Layout.getDesiredWidth(charSequence, range[2], effectiveEnd, (TextPaint) paint) + startX;
                } else {
                    right1 = startX;
                    left1 = startX - Layout.getDesiredWidth(charSequence, range[2],
                            effectiveEnd, (TextPaint) paint);
                }
            } else if (lineNumber != range[1]) {
                if (!isRtl) {
                    left1 = layout.getPrimaryHorizontal(start);
                    right1 = Layout.getDesiredWidth(charSequence, start,
                            effectiveEnd, (TextPaint) paint) + layout.getPrimaryHorizontal(start);
                } else {
                    right1 = layout.getPrimaryHorizontal(start);
                    left1 = layout.getPrimaryHorizontal(start) - Layout.getDesiredWidth(charSequence
                            , start, effectiveEnd, (TextPaint) paint);
                }
            } else if (isRtl) {
                left1 = endX;
                right1 = layout.getPrimaryHorizontal(start);
            } else {
                left1 = layout.getPrimaryHorizontal(start);
                right1 = endX;
            }
        } else if (isRtl) {
            left1 = endX;
            right1 = startX;
        } else {
            left1 = startX;
            right1 = endX;
        }
        RectF rectF = new RectF(left1, (float) top, right1, (float) bottom);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        paint.setColor(oldColor);
    }
}
