/*
 * Base target for image loads that always reports Integer.MIN_VALUE as both width and height. It
 * keeps the request it is given and ignores the lifecycle, placeholder and error callbacks.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class SizedTarget implements CompletableTask {
    public LoadRequest request;
    public final int width;
    public final int height;

    public SizedTarget() {
        this(0);
    }

    /**
     * The int argument is unused. The size check runs on the fixed values, and construction throws
     * if Chars.isValidSize rejects them.
     */
    public SizedTarget(int i) {
        if (!Chars.isValidSize(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or "
                    + "Target#SIZE_ORIGINAL, but given"
                    + " width: -2147483648 and height: -2147483648");
        }
        this.width = Integer.MIN_VALUE;
        this.height = Integer.MIN_VALUE;
    }

    /**
     * Answers at once, casting the callback to SizeAwareRequest, so any other callback type throws
     * ClassCastException.
     */
    @Override
    public final void getSize(SizeCallback cb) {
        ((SizeAwareRequest) cb).onSizeReady(width, height);
    }

    @Override
    public final void setRequest(LoadRequest request) {
        this.request = request;
    }

    @Override
    public final LoadRequest getRequest() {
        return request;
    }

    @Override
    public final void onStart() {
        // Do nothing.
    }

    @Override
    public final void onStop() {
        // Do nothing.
    }

    @Override
    public final void onDestroy() {
        // Do nothing.
    }

    /**
     * Nothing to remove, because getSize answers at once without storing the callback.
     */
    @Override
    public final void removeSizeCallback(SizeCallback cb) {
        // Do nothing.
    }

    /**
     * Not final, unlike the other callbacks, so subclasses may react to placeholders.
     */
    @Override
    public void onPlaceholder(Drawable placeholder) {
    }

    @Override
    public final void onError(Drawable errorDrawable) {
    }
}
