/*
 * Drawing contract that renders through a caller-supplied matrix and maps bounds with one, on top
 * of ItemsDiffListener.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface MatrixDrawable extends ItemsDiffListener {
    void drawWithMatrix(Canvas canvas, Matrix matrix, int i);

    void transformBounds(RectF rectF, Matrix matrix, boolean z);
}
