/*
 * Tracks attach and detach of a ResultWebFragment's view in one of two modes. Kind 0 keeps a
 * SoftReference to the attached view's ViewTreeObserver and turns the fragment's pre-draw listener
 * on; on detach it turns the listener off and drops the reference. Any other kind does nothing on
 * attach and cancels the fragment's pending checks on detach.
 */
package unnamed;

import android.view.View;

import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.ResultWebFragment;
import com.hihonor.search.utils.LogUtils;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import kotlin.jvm.internal.Intrinsics;

public final class WebFragmentAttachListener implements View.OnAttachStateChangeListener {

    public final int kind;

    public final ResultWebFragment fragment;

    public WebFragmentAttachListener(ResultWebFragment resultWebFragment, int i) {
        this.kind = i;
        this.fragment = resultWebFragment;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                ResultWebFragment resultWebFragment = this.fragment;
                // Taken again on every attach, since a view's ViewTreeObserver can change when the
                // view is attached to a window.
                resultWebFragment.observerRef = new SoftReference(view.getViewTreeObserver());
                resultWebFragment.updatePreDrawListener(true);
                break;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                break;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                ResultWebFragment resultWebFragment = this.fragment;
                // The listener is turned off while observerRef still holds the observer; only then
                // is the reference cleared and set to null.
                resultWebFragment.updatePreDrawListener(false);
                Reference reference = resultWebFragment.observerRef;
                if (reference != null) {
                    reference.clear();
                }
                resultWebFragment.observerRef = null;
                break;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                LogUtils utils = LogUtils.INSTANCE;
                this.fragment.cancelPendingChecks();
                break;
        }
    }
}
