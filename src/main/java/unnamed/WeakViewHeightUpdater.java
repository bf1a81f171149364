/*
 * Runnable that sets a recycler view's layout height to a fixed value and requests layout. It
 * holds the view only weakly, so a queued task does not keep the view alive.
 */
package unnamed;

import com.hihonor.search.widget.exposure.view.InvalidClickHwRecycleView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import kotlin.jvm.internal.Intrinsics;

public final class WeakViewHeightUpdater implements Runnable {
    public final int kind;
    public final int targetHeight;
    public final WeakReference weakView;

    /**
     * The arguments come in the order reference, height, kind. Kind 0 and any other kind run the
     * same steps.
     */
    public WeakViewHeightUpdater(WeakReference weakReference, int i, int i2) {
        this.kind = i2;
        this.weakView = weakReference;
        this.targetHeight = i;
    }

    @Override
    public final void run() {
        int i = this.kind;
        int i2 = this.targetHeight;
        Reference reference = this.weakView;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(reference, "$weakView");
                // If the view has already been collected, get returns null and the run does
                // nothing; otherwise the new height takes effect only after requestLayout.
                final InvalidClickHwRecycleView invalidClickHwRecycleView = (InvalidClickHwRecycleView) reference.get();
                if (invalidClickHwRecycleView != null) {
                    invalidClickHwRecycleView.getLayoutParams().height = i2;
                    invalidClickHwRecycleView.requestLayout();
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(reference, "$weakView");
                final InvalidClickHwRecycleView invalidClickHwRecycleView2 = (InvalidClickHwRecycleView) reference.get();
                if (invalidClickHwRecycleView2 != null) {
                    invalidClickHwRecycleView2.getLayoutParams().height = i2;
                    invalidClickHwRecycleView2.requestLayout();
                    return;
                }
                return;
        }
    }
}
