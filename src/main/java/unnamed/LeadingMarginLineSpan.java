/*
 * Span that fills a bar across the vertical middle of each line it covers, running from the margin
 * position to the canvas edge, while reserving no margin width. The Paint and Rect come from
 * shared statics and are rewritten on every draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class LeadingMarginLineSpan implements LeadingMarginSpan {
    public final Rect rect = LeadingMarginDefaults.sharedRect;
    public final Paint paint = LeadingMarginDefaults.sharedPaint;
    public final LeadingMarginStyle style;

    public LeadingMarginLineSpan(LeadingMarginStyle leadingMarginStyle) {
        this.style = leadingMarginStyle;
    }

    @Override
    public final void drawLeadingMargin(Canvas canvas, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        int left;
        int right;
        // Midpoint of the line box: top 10 and bottom 30 give 20.
        int center = (bottom - top) / 2 + top;
        this.paint.set(p);
        // A lineColor of 0 means the text paint's color passed through CommonUtils.withAlpha with
        // 25.
        this.paint.setColor(this.style.lineColor == 0 ? CommonUtils.withAlpha(this.paint.getColor(), 25) : this.style.lineColor);
        this.paint.setStyle(Paint.Style.FILL);
        int width = this.style.lineWidth;
        // A negative width keeps the stroke width copied from p.
        if (width >= 0) {
            this.paint.setStrokeWidth(width);
        }
        // The width is rounded to a whole pixel, then halved and rounded up: a stroke of 3.0 gives
        // 3, then half 2, so the bar spans center-2 to center+2 and is 4 px tall.
        int strokeWidth = (int) (this.paint.getStrokeWidth() + 0.5f);
        int halfWidth = (int) ((strokeWidth / 2.0f) + 0.5f);
        // The line runs from the margin to the canvas edge on the side the text flows to.
        if (dir > 0) {
            left = x;
            right = canvas.getWidth();
        } else {
            // For right-to-left text the bar reaches back one full canvas width from x.
            left = x - canvas.getWidth();
            right = x;
        }
        this.rect.set(left, center - halfWidth, right, center + halfWidth);
        canvas.drawRect(this.rect, this.paint);
    }

    @Override
    public final int getLeadingMargin(boolean first) {
        // Returns 0 so the text keeps its indent and the bar is drawn over the existing layout.
        return 0;
    }
}
