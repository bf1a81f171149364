/*
 * Single-method contract that hands an android.graphics.Matrix to an implementation and returns
 * nothing.
 */
package unnamed;

import android.graphics.Matrix;

public interface MatrixTransform {
	void transformMatrix(Matrix matrix);
}
