/*
 * MaterialShapeDrawable that always reports itself stateful, so views pass it state changes
 * whatever its colors.
 */
package unnamed;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class StatefulDrawableWrapper extends MaterialShapeDrawable {
    @Override
    public final boolean isStateful() {
        return true;
    }

    public StatefulDrawableWrapper(ShapeAppearanceModel model) {
        super(model);
    }
}
