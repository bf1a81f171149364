/*
 * Leading-margin span that reserves the navigator's blockMargin on every line and paints a filled
 * stripe inside it, using the caller's paint colour passed through applyAlpha with 25.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class IndentMarginSpan implements LeadingMarginSpan {

    public final NavigatorImpl navigator;
    /**
     * The rect and paint come from PaintHolder's shared fields, so every span draws with the same
     * objects. The paint is reset from the caller's paint on each call.
     */
    public final Rect rect = PaintHolder.sharedRect;
    public final Paint paint = PaintHolder.sharedPaint;

    public IndentMarginSpan(NavigatorImpl navigatorImpl) {
        this.navigator = navigatorImpl;
    }

    @Override
    public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        NavigatorImpl navigatorImpl = this.navigator;
        int width = navigatorImpl.stripeWidth;
        if (width == 0) {
            // With stripeWidth 0, the width is a quarter of blockMargin, rounded: a margin of 30
            // gives (int)(7.5 + 0.5) = 8.
            width = (int) ((navigatorImpl.blockMargin * 0.25f) + 0.5f);
        }
        Paint stripePaint = this.paint;
        stripePaint.set(paint);
        navigatorImpl.getClass();
        int color = ColorHelper.applyAlpha(stripePaint.getColor(), 25);
        stripePaint.setStyle(Paint.Style.FILL);
        stripePaint.setColor(color);
        // The stripe spans x + dir*w to x + 2*dir*w: for x = 0, dir = 1, w = 8 that is 8..16. min
        // and max keep left <= right when dir is -1.
        int offset = dir * width;
        int left = x + offset;
        int right = offset + left;
        this.rect.set(Math.min(left, right), top, Math.max(left, right), bottom);
        canvas.drawRect(this.rect, stripePaint);
    }

    @Override
    public final int getLeadingMargin(boolean first) {
        return this.navigator.blockMargin;
    }
}
