/*
 * Wraps a Bounds and draws it rotated by an angle in degrees about the point (z, y). Its width,
 * height and depth are recomputed as the extent of the rotated box. The constructor converts the
 * angle to radians, finds the shift that rotating about that point adds, and takes the min and max
 * over the box's four corners. draw rotates the canvas, draws the child, then rotates back.
 */
package unnamed;

import android.graphics.Canvas;

public final class RotatedDrawable extends Bounds {

    public final double angle;
    public final Bounds child;
    public final float minX;
    public final float offsetY;
    public final float offsetX;

    public RotatedDrawable(Bounds bounds, double angleDegrees, float z, float y) {
        super(null, null);
        this.child = bounds;
        // Degrees to radians, for example 90 becomes about 1.5708.
        this.angle = (3.141592653589793d * angleDegrees) / 180.0d;
        // The child's metrics are copied first because the corner formulas below read them through
        // these fields, which are overwritten at the end.
        this.height = bounds.height;
        this.depth = bounds.depth;
        this.width = bounds.width;
        double sin = Math.sin(this.angle);
        double cos = Math.cos(this.angle);
        double f = z;
        double oneMinusCos = 1.0d - cos;
        double f2 = y;
        this.offsetX = (float) ((f2 * sin) + (f * oneMinusCos));
        this.offsetY = (float) ((f2 * oneMinusCos) - (f * sin));
        double d = this.height * sin;
        double fSin = this.depth * sin;
        double d3 = this.width * cos;
        // Rotated x of the corners (0,h), (0,-d), (w,-d) and (w,h). Example: w 10, h 4, d 0 at 90
        // degrees gives x values -4, 0, 0 and -4, so maxX is 0, minX is -4 and the new width is 4.
        float maxX = ((float) Math.max(-d, Math.max(fSin, Math.max(fSin + d3, d3 - d)))) + this.offsetX;
        double d4 = this.height * sin;
        double fSin2 = this.depth * sin;
        double d6 = this.width * cos;
        this.minX = ((float) Math.min(-d4, Math.min(fSin2, Math.min(fSin2 + d6, d6 - d4)))) + this.offsetX;
        double d7 = this.height * cos;
        double fCos = this.depth * cos;
        double d9 = this.width * sin;
        // In the same example the y values are 0, 0, 10 and 10, so the new height is 10 and the
        // depth is 0.
        float maxY = (float) Math.max(d7, Math.max(-fCos, Math.max(d9 - fCos, d9 + d7)));
        double d8 = this.height * cos;
        double fCos2 = this.depth * cos;
        double d10 = this.width * sin;
        float minY = (float) Math.min(d8, Math.min(-fCos2, Math.min(d10 - fCos2, d10 + d8)));
        this.width = maxX - this.minX;
        // Height above the baseline and depth below it both absorb the vertical pivot shift, with
        // opposite signs.
        this.height = maxY + this.offsetY;
        this.depth = -minY - this.offsetY;
    }

    @Override // unnamed.Bounds
    public void draw(DrawContext drawContext, float x, float y) {
        float shiftedY = y - this.offsetY;
        // Adding offsetX minus minX puts the rotated box's left edge at x.
        float shiftedX = (this.offsetX - this.minX) + x;
        Canvas canvas = drawContext.canvas;
        // Rotate around the shifted origin, draw the child, then restore the rotation
        canvas.rotate((float) Math.toDegrees(-this.angle), shiftedX, shiftedY);
        this.child.draw(drawContext, shiftedX, shiftedY);
        // Rotating by the opposite angle about the same point undoes the first rotation and leaves
        // the canvas as the caller passed it.
        drawContext.canvas.rotate((float) Math.toDegrees(this.angle), shiftedX, shiftedY);
    }

    @Override // unnamed.Bounds
    public int getTypeCode() {
        return this.child.getTypeCode();
    }
}
