package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Runs TextViewDrawableCallback.invalidateDrawable again on the main thread, for a drawable that asked to be
 * redrawn from another thread.
 */
public final class InvalidateDrawableTask implements Runnable {
    public final TextViewDrawableCallback callback;
    public final Drawable drawable;

    public InvalidateDrawableTask(TextViewDrawableCallback callback, Drawable drawable) {
        this.callback = callback;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        callback.invalidateDrawable(drawable);
    }
}
