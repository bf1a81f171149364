/*
 * When run, smoothly scrolls a RecyclerView to the item before lastPosition, using a
 * SnappingSmoothScroller built with offsetPx.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class SmoothScrollRunnable implements Runnable {
    public final RecyclerView recyclerView;
    public final float offsetPx;
    public final int lastPosition;

    public SmoothScrollRunnable(RecyclerView recyclerView, float offsetPx, int lastPosition) {
        this.recyclerView = recyclerView;
        this.offsetPx = offsetPx;
        this.lastPosition = lastPosition;
    }

    @Override
    public final void run() {
        RecyclerView recyclerView = this.recyclerView;
        float offsetPx = this.offsetPx;
        int lastPosition = this.lastPosition;
        Intrinsics.checkNotNullParameter(recyclerView, "$this_smoothScrollToLastWithSecondLastOffset");
        Context context = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        RecyclerView.SmoothScroller smoothScroller = new SnappingSmoothScroller(context, offsetPx);
        // The target is one less than lastPosition: 10 targets 9, and 0 would give -1.
        smoothScroller.setTargetPosition(lastPosition - 1);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // With no layout manager attached, nothing scrolls.
        if (layoutManager != null) {
            layoutManager.startSmoothScroll(smoothScroller);
        }
    }
}
