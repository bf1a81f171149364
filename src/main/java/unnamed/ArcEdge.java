/*
 * Path operation that appends an arc inside a fixed bounding rectangle, with start and sweep
 * angles set after construction, drawn in the coordinate space a given matrix defines.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcEdge extends PathOperation {
    /**
     * Scratch rectangle shared by all instances; its contents only matter within a single
     * appendArc call.
     */
    public static final RectF TEMP_RECT = new RectF();
    public float startAngle;
    public float sweepAngle;
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public ArcEdge(float f, float f2, float f3, float f4) {
        this.left = f;
        this.top = f2;
        this.right = f3;
        this.bottom = f4;
    }

    @Override
    public void appendArc(Matrix matrix, Path path) {
        Matrix matrix2 = this.tempMatrix;
        // Undoes the matrix on the whole path, adds the arc in local coordinates, then reapplies
        // the matrix, so the arc lands where the matrix maps the rectangle.
        matrix.invert(matrix2);
        path.transform(matrix2);
        RectF rectF = TEMP_RECT;
        rectF.set(this.left, this.top, this.right, this.bottom);
        // forceMoveTo false joins the arc to the path's current point with a line when they
        // differ.
        path.arcTo(rectF, this.startAngle, this.sweepAngle, false);
        path.transform(matrix);
    }
}
