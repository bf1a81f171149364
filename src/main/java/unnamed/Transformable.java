package unnamed;

import android.graphics.Matrix;

/**
 * A vector-graphics element that carries its own transform matrix (TextTransformLayer).
 */
public interface Transformable {
    void setTransform(Matrix matrix);
}
