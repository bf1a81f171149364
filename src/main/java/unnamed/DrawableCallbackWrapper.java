/*
 * Forwards drawable callback calls to another callback and always puts the stored WrappedDrawable
 * in place of the drawable that raised them, so the host sees the wrapper as the source of each
 * invalidation and scheduled runnable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableCallbackWrapper implements Drawable.Callback {
    public final WrappedDrawable drawable;
    public final Drawable.Callback callback;

    public DrawableCallbackWrapper(WrappedDrawable drawable, Drawable.Callback callback) {
        this.drawable = drawable;
        this.callback = callback;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        this.callback.invalidateDrawable(this.drawable);
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        this.callback.scheduleDrawable(this.drawable, what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        this.callback.unscheduleDrawable(this.drawable, what);
    }
}
