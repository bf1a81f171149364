/*
 * Draws a solid filled rectangle of the stored width and height whose bottom edge sits on the
 * given y, moved down by offset. The draw context's colour is saved before drawing and restored
 * afterwards.
 */
package unnamed;

import android.graphics.Paint;

public final class RectShape extends Bounds {
    public final float offset;

    @Override
    public final int getFontId() {
        return -1;
    }

    @Override
    public final void draw(DrawContext drawContext, float f, float f2) {
        ArgbColor oldColor = drawContext.saveColor();
        // With offset 0 the top is y minus height; otherwise the rectangle moves down by offset.
        // For example, y 100, height 10 and offset 3 give a top of 93 and a bottom of 103.
        if (offset == 0.0f) {
            f2 -= this.height;
            float f3 = this.width;
            Paint paint = drawContext.paint;
            paint.setStyle(Paint.Style.FILL);
            drawContext.canvas.drawRect(f, f2, f + f3, this.height + f2, paint);
        } else {
            f2 = (f2 - this.height) + this.offset;
            float f3 = this.width;
            Paint paint = drawContext.paint;
            paint.setStyle(Paint.Style.FILL);
            drawContext.canvas.drawRect(f, f2, f + f3, this.height + f2, paint);
        }
        drawContext.restoreColor(oldColor);
    }

    /**
     * Both constructors take height first, then width; this one sets shift from its third
     * argument, while the other uses that argument as the offset.
     */
    public RectShape(float f, float f2, float f3) {
        super(null, null);
        this.offset = 0.0f;
        this.height = f;
        this.width = f2;
        this.shift = f3;
    }

    public RectShape(float f, float f2, float f3, int i) {
        super(null, null);
        this.height = f;
        this.width = f2;
        this.shift = 0.0f;
        this.offset = f3;
    }
}
