/*
 * Gives a view an outline with curvature-style rounded corners. At each outline request it asks
 * radiusFunction for the corner radius, insets the view's bounds, builds the rounded path through
 * HnCurvatureRoundUtils and sets it on the outline.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.hihonor.uikit.hncurvatureround.widget.HnCurvatureRoundUtils;
import kotlin.jvm.internal.Intrinsics;

public final class CurvatureOutlineProvider extends ViewOutlineProvider {
    public final Float inset;
    public final Float radius;
    public final Function2 radiusFunction;
    public final View view;

    public CurvatureOutlineProvider(View view, Float f, Float f2, CornerRadiusFunction radiusFunction) {
        this.radiusFunction = radiusFunction;
        this.radius = f;
        this.inset = f2;
        this.view = view;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(outline, "outline");
        // The radius comes from the function, which gets the view and the stored radius, possibly
        // null.
        float floatValue = ((Number) this.radiusFunction.invoke(view, this.radius)).floatValue();
        Float f = this.inset;
        // Without an inset the outline shrinks by 2 px per side: a 100×40 view gives the rect (2,
        // 2, 98, 38).
        float floatValue2 = f != null ? f.floatValue() : 2.0f;
        RectF rectF = new RectF(floatValue2, floatValue2, view.getWidth() - floatValue2, view.getHeight() - floatValue2);
        View view2 = this.view;
        // The path type is 1 when DrawableUtils.curvatureEnabled is set, otherwise 0; the context
        // comes from the stored view, not the one passed in.
        Path roundPathWithType = HnCurvatureRoundUtils.getRoundPathWithType(view2.getContext(), new Path(), DrawableUtils.curvatureEnabled ? 1 : 0, rectF, floatValue);
        // From API 30 any path is accepted; below it, setConvexPath is used.
        if (Build.VERSION.SDK_INT >= 30) {
            outline.setPath(roundPathWithType);
        } else {
            outline.setConvexPath(roundPathWithType);
        }
    }
}
