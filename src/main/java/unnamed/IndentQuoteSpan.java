/*
 * Span for quoted or code text. It indents paragraphs by the style's leadingMargin, draws and
 * measures text in monospace at 87% of the current size, and fills a background behind each line
 * in the text color with alpha argument 25. The rectangle and paint come from PaintHolder and are
 * reused on every draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextPaint;
import android.text.style.LeadingMarginSpan;
import android.text.style.MetricAffectingSpan;

public final class IndentQuoteSpan extends MetricAffectingSpan implements LeadingMarginSpan {
    public final NavigatorImpl style;
    public final Rect bgRect = PaintHolder.rect;
    public final Paint bgPaint = PaintHolder.paint;

    public IndentQuoteSpan(NavigatorImpl navigatorImpl) {
        this.style = navigatorImpl;
    }

    @Override // android.text.style.LeadingMarginSpan
    public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        NavigatorImpl navigatorImpl = this.style;
        Paint paint2 = this.bgPaint;
        paint2.setStyle(Paint.Style.FILL);
        navigatorImpl.getClass();
        paint2.setColor(ColorHelper.withAlpha(paint.getColor(), 25));
        int right;
        // A positive dir means left-to-right, so the fill runs from margin start x to the canvas's
        // right edge. Otherwise x is the right edge and the fill spans one canvas width leftward;
        // for example, x=1000 on a 1080-wide canvas fills -80 to 1000.
        if (dir > 0) {
            right = canvas.getWidth();
        } else {
            int left = x - canvas.getWidth();
            right = x;
            x = left;
        }
        this.bgRect.set(x, top, right, bottom);
        canvas.drawRect(this.bgRect, paint2);
    }

    @Override // android.text.style.LeadingMarginSpan
    public final int getLeadingMargin(boolean first) {
        return this.style.leadingMargin;
    }

    @Override // android.text.style.MetricAffectingSpan
    public final void updateDrawState(TextPaint paint) {
        this.style.getClass();
        paint.setTypeface(Typeface.MONOSPACE);
        paint.setTextSize(paint.getTextSize() * 0.87f);
    }

    @Override // android.text.style.MetricAffectingSpan
    public final void updateMeasureState(TextPaint paint) {
        this.style.getClass();
        // Measuring applies the same scale as drawing so line metrics match the drawn text; for
        // example, 40px becomes 34.8px.
        paint.setTypeface(Typeface.MONOSPACE);
        paint.setTextSize(paint.getTextSize() * 0.87f);
    }
}
