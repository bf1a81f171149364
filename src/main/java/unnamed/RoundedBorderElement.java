/*
 * Draws its content shifted right past the spacing and the border thickness, then strokes a
 * rounded outline around the whole box and restores the caller's stroke. The size is taken from
 * the content.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Renders a rounded rectangle around its content box.
 */
public final class RoundedBorderElement extends BoxElement {

    public RoundedBorderElement(final Bounds borderBounds, final float lineCount, final float progress) {
        super(borderBounds, lineCount, progress);
    }

    @Override
    public final int getSize() {
        return content.getSize();
    }

    @Override
    public final void drawBorder(
            final DrawContext context,
            final float x, final float y
    ) {
        content.drawBorder(
                context, spacing + x + thickness, y
        );
        final StrokeStyle prev = context.getStroke();
        context.setStroke(new StrokeStyle(thickness));
        // The stroke is centered on its path, so insetting the rectangle by half the thickness
        // keeps the line inside the box.
        final float ih = thickness / 2;
        final float wh = width - thickness;
        final float hw = height + depth - thickness;
        // The radius is half the shorter side, so the short ends become full semicircles. For
        // example, width 20, height 8, depth 2 and thickness 2 give an 18 by 8 rectangle with
        // radius 4.
        final float hr = Math.min(wh, hw) * 0.5f;
        final float left = x + ih;
        // Here y is the baseline: the box spans height above it and depth below it.
        final float top = y - height + ih;
        final Paint paint = context.paint;
        paint.setStyle(Paint.Style.STROKE);
        final RectF rect = context.rect;
        rect.set(left, top, wh + left, hw + top);
        context.canvas.drawRoundRect(rect, hr, hr, paint);
        context.setStroke(prev);
    }
}
