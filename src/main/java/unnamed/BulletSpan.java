/*
 * Draws a bullet in the leading margin on the first line of its span. The bullet is sized from the
 * line's text height and the theme's margin and bullet width. The margin reserved on every line is
 * theme.blockMargin.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;
import kotlin.jvm.internal.Intrinsics;

public final class BulletSpan implements LeadingMarginSpan {

    public final NavigatorImpl theme;

    // 0: filled circle, 1: outlined circle, otherwise: filled square
    public final int shape;

    /**
     * Zero keeps the color taken from the passed paint; any other value overrides it when drawing.
     */
    public int color;

    /**
     * This paint is reused and reset from the passed paint on each draw, so drawing creates no new
     * paint.
     */
    public final Paint paint;

    public final RectF ovalRect;

    public final Rect rect;

    public BulletSpan(NavigatorImpl navigatorImpl, int i2) {
        this.theme = navigatorImpl;
        this.shape = i2;
        Paint paint = new Paint();
        this.paint = paint;
        this.ovalRect = new RectF();
        this.rect = new Rect();
    }

    @Override
    public final void drawLeadingMargin(Canvas canvas, Paint paint, int i2, int i3, int i4, int i5, int i6, CharSequence charSequence, int i7, int i8, boolean z, Layout layout) {
        Rect rect = this.rect;
        Intrinsics.checkNotNullParameter(canvas, "c");
        Intrinsics.checkNotNullParameter(paint, "p");
        Intrinsics.checkNotNullParameter(charSequence, "text");
        Intrinsics.checkNotNullParameter(layout, "layout");
        // z is the first-line flag; together with the start-of-span check, each span draws a
        // single bullet.
        if (z && DelayKt.isStartOfSpan(charSequence, this, i7)) {
            Paint paint2 = this.paint;
            paint2.set(paint);
            NavigatorImpl navigatorImpl = this.theme;
            navigatorImpl.getClass();
            paint2.setColor(paint2.getColor());
            int i9 = navigatorImpl.bulletStrokeWidth;
            if (i9 != 0) {
                paint2.setStrokeWidth(i9);
            }
            int i10 = this.color;
            if (i10 != 0) {
                paint2.setColor(i10);
            }
            // Saving here and restoring in finally leave the canvas state as it was, even if
            // drawing throws.
            int iSave = canvas.save();
            try {
                int iDescent = (int) ((paint2.descent() - paint2.ascent()) + 0.5f);
                // For example, ascent -30 and descent 8 give a height of 38; with blockMargin 24
                // the size is min(24, 38)/2 = 12. A bulletWidth of 10 replaces that because 10 ≤
                // 12. A bulletWidth of 0 or more than 12 is ignored.
                int iMin = Math.min(navigatorImpl.blockMargin, iDescent) / 2;
                int i11 = navigatorImpl.bulletWidth;
                if (i11 != 0 && i11 <= iMin) {
                    iMin = i11;
                }
                // The bullet extends rightward from x when the direction is positive, and leftward
                // otherwise.
                int iRight = i3 > 0 ? i2 + iMin : i2 - iMin;
                // Centers on the middle of the text: (8 + -30)/2 + 0.5 = -10.5, which truncates to
                // -10, so the center sits 10 px above the baseline.
                int iCenter = i5 + ((int) (((paint2.descent() + paint2.ascent()) / 2.0f) + 0.5f));
                int iTop = iCenter - (iMin / 2);
                int iBottom = iMin + iTop;
                int i12 = this.shape;
                // Shape 0 fills an oval, 1 strokes an oval, and any other value fills a square.
                if (i12 != 0 && i12 != 1) {
                    rect.set(i2, iTop, iRight, iBottom);
                    paint2.setStyle(Paint.Style.FILL);
                    canvas.drawRect(rect, paint2);
                } else {
                    RectF rectF = this.ovalRect;
                    rectF.set(i2, iTop, iRight, iBottom);
                    paint2.setStyle(i12 == 0 ? Paint.Style.FILL : Paint.Style.STROKE);
                    canvas.drawOval(rectF, paint2);
                }
            } finally {
                canvas.restoreToCount(iSave);
            }
        }
    }

    @Override
    public final int getLeadingMargin(boolean z) {
        // Every line gets the same margin, whether or not it is the first line.
        return this.theme.blockMargin;
    }
}
