/*
 * Animates between two matrices for a FloatingActionButtonImpl. It blends their nine values
 * element by element and records the current fraction on the button.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public final class MatrixEvaluator implements TypeEvaluator {
    public final com.google.android.material.floatingactionbutton.FloatingActionButtonImpl button;
    // Reused across evaluate() calls.
    public final float[] startValues = new float[9];
    public final float[] endValues = new float[9];
    public final Matrix tempMatrix = new Matrix();

    public MatrixEvaluator(com.google.android.material.floatingactionbutton.FloatingActionButtonImpl button) {
this.button=button;
    }

    @Override // android.animation.TypeEvaluator
    public final Object evaluate(float f2, Object matrix, Object matrix2) {
        Matrix matrix3 = (Matrix) matrix;
        Matrix matrix4 = (Matrix) matrix2;
        this.button.p = f2;
        matrix3.getValues(this.startValues);
        matrix4.getValues(this.endValues);
        for (int i2 = 0; i2 < 9; i2++) {
            float[] fArr = this.endValues;
            // Each end value is replaced by HashUtils.scaleValue of the end value, the start
            // value, the fraction and the start value again, so afterwards endValues holds the
            // blended result rather than the input.
            fArr[i2] = HashUtils.scaleValue(fArr[i2], this.startValues[i2], f2, this.startValues[i2]);
        }
        this.tempMatrix.setValues(this.endValues);
        // The same Matrix is returned on every call, so a caller that keeps it sees it change on
        // the next evaluate.
        return this.tempMatrix;
    }

}
