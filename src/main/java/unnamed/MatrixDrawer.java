/*
 * Base for drawers that paint onto a Canvas with a ShadowRenderer and an int under a given Matrix.
 * Each instance owns its own Matrix, and all instances share IDENTITY_MATRIX.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class MatrixDrawer {
    public static final Matrix IDENTITY_MATRIX = new Matrix();
    public final Matrix matrix = new Matrix();

    public abstract void draw(Matrix matrix, ShadowRenderer shadowPainter, int i, Canvas canvas);
}
