/*
 * Glide RequestListener that forwards load outcomes to the optional callback pair in its
 * EffectParams. The second function receives a ready Drawable and the first receives the
 * GlideException. If the function returns true, Glide treats the event as handled and skips its
 * own target callback. A missing pair or function yields false, so Glide updates the target as
 * usual.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ImageRequestListener implements RequestListener {
    public final EffectParams mParams;

    public ImageRequestListener(EffectParams effectParams) {
        this.mParams = effectParams;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        // callbackPair is read on every event, not at construction, so a pair set on the params
        // later still applies.
        CallbackPair callbackPair = this.mParams.callbackPair;
        if (callbackPair != null) {
            Function1 second = callbackPair.second;
            if (second != null && (Boolean) second.invoke(drawable)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // Only target is checked; the exception may be null and is passed on to the callback as it
        // is.
        Intrinsics.checkNotNullParameter(target, "target");
        CallbackPair callbackPair = this.mParams.callbackPair;
        if (callbackPair != null) {
            Function1 first = callbackPair.first;
            if (first != null && (Boolean) first.invoke(e)) {
                return true;
            }
        }
        return false;
    }
}
