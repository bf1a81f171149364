package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * The attach listener that ViewAttr.measureViewSize registers beside its SizeOnPreDrawListener: on
 * detach it removes itself and the pre-draw listener. ViewAttachListener's kind 0 calls its
 * detach, and ViewAttr does not name that hub, whose other kinds reach the result page.
 */
public final class SizeAttachListener implements View.OnAttachStateChangeListener {
    public final SizeOnPreDrawListener target;

    public SizeAttachListener(SizeOnPreDrawListener target) {
        this.target = target;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        detach(this, view, this.target);
    }

    public static void detach(View.OnAttachStateChangeListener listener, View view, SizeOnPreDrawListener target) {
        Intrinsics.checkNotNullParameter(view, "v");
        LogUtils utils = LogUtils.INSTANCE;
        // Kind 0 cleans up on detach, removing itself and its pre-draw listener.
        view.removeOnAttachStateChangeListener(listener);
        ViewTreeObserver observer = view.getViewTreeObserver();
        if (observer != null) {
            observer.removeOnPreDrawListener(target);
        }
    }
}
