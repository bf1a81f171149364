/*
 * Gives a view a rounded-rectangle outline with a fixed corner radius that covers the view's full
 * current bounds. The outline is recomputed from the width and height each time it is requested.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import kotlin.jvm.internal.Intrinsics;

public final class RoundRectOutlineProvider2 extends ViewOutlineProvider {
    public final float radius;

    public RoundRectOutlineProvider2(float radius) {
        this.radius = radius;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(outline, "outline");
        // Example: a 200x100 view with radius 16 gets a rectangle from 0,0 to 200,100 with
        // 16-pixel corners.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
