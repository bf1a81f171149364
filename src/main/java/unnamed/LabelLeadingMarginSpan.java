/*
 * Draws a text label in a paragraph's leading margin and sizes that margin to fit the label. Each
 * draw measures the label and stores measuredWidth when it is wider than the style's blockMargin.
 * getLeadingMargin then reports the larger of the two, so the margin follows the last measured
 * label.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

import io.noties.markwon.utils.LeadingMarginUtils;

public class LabelLeadingMarginSpan implements LeadingMarginSpan {
    public final String label;
    public int measuredWidth;
    public final NavigatorImpl spanStyle;
    /**
     * The paint is reset from the line paint on each draw.
     */
    public final Paint textPaint = new Paint();

    public LabelLeadingMarginSpan(NavigatorImpl navigatorImpl, String str) {
        this.spanStyle = navigatorImpl;
        this.label = str;
    }

    @Override // android.text.style.LeadingMarginSpan
    public int getLeadingMargin(boolean z2) {
        // A zero measuredWidth falls back to blockMargin; for example, a 52 px label with a 40 px
        // margin gives 52.
        return Math.max(this.measuredWidth, this.spanStyle.blockMargin);
    }

    @Override // android.text.style.LeadingMarginSpan
    public void drawLeadingMargin(Canvas canvas, Paint paint, int i, int i2, int i3, int i4, int i5, CharSequence charSequence, int i6, int i7, boolean z2, Layout layout) {
        // Draws only on the first line where this span itself begins, so wrapped lines get the
        // margin but no label.
        if (z2 && LeadingMarginUtils.selfStart(i6, charSequence, this)) {
            Paint paint2 = this.textPaint;
            paint2.set(paint);
            paint2.setColor(paint2.getColor());
            int i8 = this.spanStyle.strokeWidth;
            if (i8 != 0) {
                paint2.setStrokeWidth(i8);
            }
            String str = this.label;
            // Rounds half up; for example, 29.6 becomes 30.
            int iMeasureText = (int) (paint2.measureText(str) + 0.5f);
            int i9 = this.spanStyle.blockMargin;
            // A label no wider than blockMargin clears measuredWidth, so the next layout uses
            // blockMargin again.
            if (iMeasureText > i9) {
                this.measuredWidth = iMeasureText;
                i9 = iMeasureText;
            } else {
                this.measuredWidth = 0;
            }
            // Right-aligns the label inside the margin. With direction 1, x 0, margin 40 and text
            // 30, the label starts at 10. With direction -1, the label ends at x.
            canvas.drawText(str, i2 > 0 ? i9 * i2 + i - iMeasureText : i9 - iMeasureText + (i2 * i9 + i), i4, paint2);
        }
    }
}
