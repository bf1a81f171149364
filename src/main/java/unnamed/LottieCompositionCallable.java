/*
 * Loads a Lottie composition from a raw resource when called, passing a cache key built from the
 * resource id and context only while the view's O flag is set, and a null key otherwise.
 */
package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

public final class LottieCompositionCallable implements Callable {
    public final LottieAnimationView animationView;
    public final int animationResId;

    public LottieCompositionCallable(LottieAnimationView animationView, int animationResId) {
        this.animationView = animationView;
        this.animationResId = animationResId;
    }

    @Override
    public final Object call() {
        if (this.animationView.O) {
            Context context = this.animationView.getContext();
            int i = this.animationResId;
            return CompositionFactory.fromRawRes(context, i, CompositionFactory.rawResCacheKey(i, context));
        }
        return CompositionFactory.fromRawRes(this.animationView.getContext(), this.animationResId, null);
    }
}
