/*
 * Computes display bounds for a DrawableHolder's drawable. Variant 0 targets 70% of size when the
 * holder has a label and the full size otherwise, while other variants always target the full
 * size. With preserveAspect unset, the drawable's own bounds are returned unchanged.
 */
package unnamed;

import android.graphics.Rect;
import kotlin.jvm.internal.Intrinsics;

public final class RectBoundsResolver extends NullChecks {
    public final int variant;
    public final boolean preserveAspect;

    public RectBoundsResolver(boolean z, int i) {
        this.variant = i;
        this.preserveAspect = z;
    }

    @Override
    public final Rect resolveBounds(DrawableHolder drawable) {
        switch (this.variant) {
            case 0:
                boolean z = this.preserveAspect;
                Intrinsics.checkNotNullParameter(drawable, "drawable");
                Rect rectBounds = drawable.drawable.getBounds();
                Intrinsics.checkNotNullExpressionValue(rectBounds, "getBounds(...)");
                int width = drawable.label == null ? drawable.size : (int) (drawable.size * 0.7d);
                // A narrower drawable is widened to the target at its own height. A wider one with
                // positive height is scaled to the target width, keeping its aspect: 200x100 with
                // target 70 gives ratio 2 and height (int)(35 + 0.5) = 35.
                if (z) {
                    int width2 = rectBounds.width();
                    if (width2 < width) {
                        rectBounds = new Rect(0, 0, width, rectBounds.height());
                    } else if (width2 > width && rectBounds.height() > 0) {
                        float f = width2 / (rectBounds.height() / 1.0f);
                        rectBounds = new Rect(0, 0, width, (int) ((width / f) + 0.5f));
                    }
                }
                return rectBounds;
            default:
                boolean z2 = this.preserveAspect;
                Rect rectBounds2 = drawable.drawable.getBounds();
                int i = drawable.size;
                if (z2) {
                    int width3 = rectBounds2.width();
                    if (width3 < i) {
                        rectBounds2 = new Rect(0, 0, i, rectBounds2.height());
                    } else if (width3 > i) {
                        float f2 = width3 / (rectBounds2.height() / 1.0f);
                        rectBounds2 = new Rect(0, 0, i, (int) ((i / f2) + 0.5f));
                    }
                }
                return rectBounds2;
        }
    }
}
