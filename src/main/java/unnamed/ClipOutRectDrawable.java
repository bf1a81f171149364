package unnamed;

import android.graphics.Canvas;

/**
 * Draws like its parent, but with the state's bounds clipped out when those bounds are not empty.
 */
public final class ClipOutRectDrawable extends RectDrawable {

    public ClipOutRectDrawable(RectDrawableState state) {
        super(state);
    }

    @Override
    public final void drawClipped(Canvas canvas) {
        // An empty rect would clip out nothing, so drawing goes straight to the parent without
        // save and restore.
        if (state.bounds.isEmpty()) {
            super.drawClipped(canvas);
        } else {
            // save and restore keep the clip from affecting what is drawn on the canvas after
            // this.
            canvas.save();
            canvas.clipOutRect(state.bounds);
            super.drawClipped(canvas);
            canvas.restore();
        }
    }
}
