package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * What the formula's drawable tree draws with (its users: ScaledDrawable sets the
 * canvas and the first CanvasState before the layout draws; the nodes draw with the paint, move
 * and scale the canvas, and save and restore its state and the paint's colour around their
 * changes). A save is a CanvasState copied from the current one (its canvas save count recorded);
 * a restore rolls the canvas back to that count and makes the saved state's parent current again.
 */
public final class DrawContext {
    public Canvas canvas;
    public CanvasState state;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final CanvasState save() {
        CanvasState current = this.state != null ? this.state : new CanvasState(null, this.canvas);
        CanvasState saved = current.clone();
        this.state = saved;
        return saved;
    }

    public final void restore(CanvasState saved) {
        if (saved == null) {
            return;
        }
        if (saved.saveCount >= 0) {
            this.canvas.restoreToCount(saved.saveCount);
        }
        this.state = saved.parent;
    }

    public final CanvasState saveTransform() {
        return save();
    }

    public final void restoreTransform(CanvasState saved) {
        restore(saved);
    }

    public final void translate(double dx, double dy) {
        this.canvas.translate((float) dx, (float) dy);
    }

    public final void scale(double sx, double sy) {
        this.canvas.scale((float) sx, (float) sy);
        if (this.state != null) {
            this.state.scaleX *= sx;
            this.state.scaleY *= sy;
        }
    }

    /** The paint's current colour, for restoreColor after a node drew in its own colour. */
    public final ArgbColor saveColor() {
        return new ArgbColor(this.paint.getColor());
    }

    public final void restoreColor(ArgbColor color) {
        if (color != null) {
            this.paint.setColor(color.argb);
        }
    }
}
