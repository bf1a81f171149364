/*
 * Base for outline shapes that reads the glow style's shape outline once, at construction, and
 * keeps its corner radius and the size of its rectangle.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.shapes.Shape;

public abstract class OutlineShapeDrawable implements OutlineShape {
    public final RectF bounds = new RectF();

    public final GlowStyle glowStyle;
    public float radius;

    public OutlineShapeDrawable(GlowStyle glowStyle) {
        Outline outline = new Outline();
        this.glowStyle = glowStyle;
        ((Shape) glowStyle.shape).getOutline(outline);
        this.radius = outline.getRadius();
        Rect rect = new Rect();
        outline.getRect(rect);
        this.bounds.right = rect.width();
        this.bounds.bottom = rect.height();
    }
}
