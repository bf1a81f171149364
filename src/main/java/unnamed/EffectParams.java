package unnamed;

import android.content.Context;
import android.widget.ImageView;

import kotlin.jvm.functions.Function1;

/**
 * The options of one image load: what to load (url), where (context, imageView), the load style,
 * the placeholder / error / fallback images, whether the cache and the fade-in are used, and the
 * callbacks (callbackPair, filled by requestListener). Image effects (ImageEffect) read the target
 * view from it.
 */
public final class EffectParams {
    public Context context;
    public Object url;
    public ImageView imageView;
    public Object loadStyle;
    /** The size the image is loaded at; null or ImageSize.DEFAULT: its target view's size. */
    public ImageSize imageSize;
    public boolean useCache = true;
    public boolean animate = true;
    public Object placeholder;
    public Object error;
    public Object fallback;
    public CallbackPair callbackPair;

    public void placeholder(Object image) {
        this.placeholder = image;
    }

    public void setPlaceholder(int resId) {
        this.placeholder = resId;
    }

    public void error(Object image) {
        this.error = image;
    }

    public void fallback(Object image) {
        this.fallback = image;
    }

    /**
     * Lets the caller fill the load's callbacks (failure: first, success: second).
     */
    public void requestListener(Function1 block) {
        if (this.callbackPair == null) {
            this.callbackPair = new CallbackPair();
        }
        block.invoke(this.callbackPair);
    }
}
