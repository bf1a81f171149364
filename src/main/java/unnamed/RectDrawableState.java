/*
 * Drawable constant state that carries a RectF and produces ClipOutRectDrawable instances bound to
 * it.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class RectDrawableState extends ShapeDrawableState {
    public final RectF bounds;

    public RectDrawableState(DrawableResources drawableResources, RectF rectF) {
        super(drawableResources);
        this.bounds = rectF;
    }

    public RectDrawableState(RectDrawableState state) {
        super(state);
        // The copy shares the same RectF object, so changes to it show in both states.
        this.bounds = state.bounds;
    }

    @Override
    public final Drawable newDrawable() {
        ClipOutRectDrawable clipOutRectDrawable = new ClipOutRectDrawable(this);
        clipOutRectDrawable.invalidateSelf();
        return clipOutRectDrawable;
    }
}
