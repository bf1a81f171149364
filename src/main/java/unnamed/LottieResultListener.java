/*
 * Lottie result callback that holds its animation view weakly and does nothing once the view has
 * been collected. Kind 0 treats the result as a load failure: it shows the view's fallback image
 * if one is set, then passes the error to the view's failure listener or to the default one. Any
 * other kind casts the result to ParseWarnings and sets it as the view's composition.
 */
package unnamed;

import com.airbnb.lottie.LottieListener;

import com.airbnb.lottie.LottieAnimationView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class LottieResultListener implements LottieListener {
    public final int kind;
    public final WeakReference viewRef;

    public LottieResultListener(LottieAnimationView lottieAnimationView, int i) {
        this.kind = i;
        // Both branches build the same weak reference, so kind only affects onResult.
        if (i != 1) {
            this.viewRef = new WeakReference(lottieAnimationView);
        } else {
            this.viewRef = new WeakReference(lottieAnimationView);
        }
    }

    @Override // unnamed.LottieListener
    public final void onResult(Object obj) {
        Reference viewRef = this.viewRef;
        switch (this.kind) {
            case 0: {
                Throwable error = (Throwable) obj;
                LottieAnimationView view = (LottieAnimationView) viewRef.get();
                if (view != null) {
                    int fallback = view.fallbackResource;
                    // A fallback of 0 means none is set, and the current image is left unchanged.
                    if (fallback != 0) {
                        view.setImageResource(fallback);
                    }
                    LottieListener listener = view.failureListener;
                    (listener == null ? LottieAnimationView.DEFAULT_FAILURE_LISTENER : listener).onResult(error);
                }
                return;
            }
            default: {
                ParseWarnings composition = (ParseWarnings) obj;
                LottieAnimationView view = (LottieAnimationView) viewRef.get();
                if (view != null) {
                    view.setComposition(composition);
                }
                return;
            }
        }
    }
}
