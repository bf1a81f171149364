/*
 * ListStore element tagged "text" that keeps the last Matrix given to setTransform, including
 * null.
 */
package unnamed;

import android.graphics.Matrix;

public final class TextTransformLayer extends ListStore implements Transformable {
    public Matrix transform;

    @Override // unnamed.Transformable
    public final void setTransform(Matrix matrix) {
        this.transform = matrix;
    }

    @Override // unnamed.ListStore
    public final String getTagName() {
        return "text";
    }
}
