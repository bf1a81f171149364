package unnamed;

import android.graphics.Outline;
import android.graphics.Path;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Outline for a view whose shape is a rounded rectangle inset by the given horizontal padding and
 * the view's own vertical padding.
 */
public final class RoundRectOutlineProvider extends ViewOutlineProvider {
    public final float cornerRadius;
    public final PaddingData insets;

    public RoundRectOutlineProvider(PaddingData insets, float cornerRadius) {
        this.insets = insets;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(outline, "outline");

        Path path = new Path();
        float radius = this.cornerRadius;
        PaddingData padding = this.insets;

        // Left and right come from the stored insets, while top and bottom come from the view's
        // padding, so changing the view's padding only moves the vertical edges.
        float left = padding.left;
        float top = (float) view.getPaddingTop();
        float right = (float) view.getWidth() - padding.right;
        float bottom = (float) view.getHeight() - (float) view.getPaddingBottom();

        Path.Direction direction = Path.Direction.CW;
        // Both corner radii are equal, so the corners are circular arcs.
        path.addRoundRect(left, top, right, bottom, radius, radius, direction);

        // Square off the top corners so only the bottom ones stay rounded
        path.addRect(left, top, right, bottom - radius, direction);

        // setPath exists from API 30; below it setConvexPath takes the same path
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            outline.setPath(path);
        } else {
            // From API 29, the app's minimum, setConvexPath no longer requires a convex path, so
            // the two-contour union is accepted.
            outline.setConvexPath(path);
        }
    }
}
