/*
 * Supplies a view's outline as a rounded path. getOutline resolves a corner radius from the round
 * type and optional radius, and takes its bounds from the optional rect provider or else from the
 * full view size. It builds the rounded path through the curvature utility, optionally adds one
 * extra rectangle, and hands the path to the Outline.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.hihonor.uikit.hncurvatureround.widget.HnCurvatureRoundUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CurvatureOutlineProvider2 extends ViewOutlineProvider {
    public final Function2 extraRectProvider;
    public final Float radius;
    public final Function1 rectProvider;
    public final int roundType;
    public final View view;

    public CurvatureOutlineProvider2(int i, View view, Float f, Function1 function12, Function2 suspendFunction2) {
        this.roundType = i;
        this.radius = f;
        this.rectProvider = function12;
        this.view = view;
        this.extraRectProvider = suspendFunction2;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(outline, "outline");
        float cornerRadius = DrawableUtils.getCornerRadius(this.roundType, this.radius);
        final View view2 = view;
        Function1 function12 = this.rectProvider;
        RectF rectF = function12 != null ? (RectF) function12.invoke(view2) : null;
        if (rectF == null) {
            rectF = new RectF(0.0f, 0.0f, (float) view.getWidth(), (float) view.getHeight());
        }
        // The style argument is 1 when DrawableUtils.useCurvature is set and 0 otherwise; the
        // context comes from the view given at construction, not from the view passed to this
        // call.
        Path roundPathWithType = HnCurvatureRoundUtils.getRoundPathWithType(this.view.getContext(), new Path(), DrawableUtils.useCurvature ? 1 : 0, rectF, cornerRadius);
        Function2 suspendFunction2 = this.extraRectProvider;
        if (suspendFunction2 != null) {
            // The extra provider also receives the corner radius. A null result leaves the path
            // unchanged; otherwise the rectangle is added as another clockwise contour.
            RectF rectF2 = (RectF) suspendFunction2.invoke(view2, Float.valueOf(cornerRadius));
            if (rectF2 != null) {
                roundPathWithType.addRect(rectF2, Path.Direction.CW);
            }
        }
        // Outline.setPath exists only from API 30; older levels must use setConvexPath, which
        // expects a convex path.
        if (Build.VERSION.SDK_INT >= 30) {
            outline.setPath(roundPathWithType);
        } else {
            outline.setConvexPath(roundPathWithType);
        }
    }
}
