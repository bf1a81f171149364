/*
 * Scroll listener for an HwRecyclerView that remembers the latest scroll deltas and the previous
 * scroll state. onScrolled stores dx and dy and passes dy to the view's static helpers.
 * onScrollStateChanged runs its main check only when the state goes from settling (2) to idle (0).
 * If the view's checks allow it, that check hands the OverScroller and the stored deltas to
 * HwRecyclerView.a.
 */
package unnamed;

import android.widget.OverScroller;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView;

public final class HwRecyclerScrollListener extends RecyclerView.OnScrollListener {
    public int lastScrollState = 0;
    public final HwRecyclerView recyclerView;
    public int scrollDx = 0;
    public int scrollDy = 0;

    public HwRecyclerScrollListener(HwRecyclerView hwRecyclerView) {
        this.recyclerView = hwRecyclerView;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView2, int i) {
        HwRecyclerView hwRecyclerView = this.recyclerView;
        // canScrollVertically(-1) is false when the list is already at its top; this runs on every
        // state change, not only at idle.
        if (!hwRecyclerView.canScrollVertically(-1)) {
            HwRecyclerView.d(hwRecyclerView, 0);
        }
        // The new state is stored before the check, so the comparison pairs the previous state
        // with the current one. For example, 2 followed by 0 means a fling has come to rest.
        int lastScrollState2 = this.lastScrollState;
        this.lastScrollState = i;
        if (lastScrollState2 == 2 && i == 0) {
            if (HwRecyclerView.A(hwRecyclerView) == null || !HwRecyclerView.A(hwRecyclerView).isRunning()) {
                RecyclerView.LayoutManager layoutManager = hwRecyclerView.getLayoutManager();
                if (layoutManager == null) {
                    HnLogger.error("HwRecyclerView", "onScrollStateChanged: call getLayoutManager failed");
                    return;
                }
                // Each axis passes if the layout manager cannot scroll on it, or if the view's
                // flag for that axis holds and the last delta on it is non-zero. Both axes must
                // pass.
                if (!layoutManager.canScrollVertically() || (HwRecyclerView.H(hwRecyclerView) && this.scrollDy != 0)) {
                    if (!layoutManager.canScrollHorizontally() || (HwRecyclerView.J(hwRecyclerView) && this.scrollDx != 0)) {
                        OverScroller scroller = HwRecyclerView.K(hwRecyclerView);
                        if (scroller == null) {
                        } else if (!HwRecyclerView.L(hwRecyclerView)) {
                            HwRecyclerView.a(this.recyclerView, scroller, this.scrollDx, this.scrollDy, 0L);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView2, int i, int i2) {
        this.scrollDx = i;
        this.scrollDy = i2;
        HwRecyclerView hwRecyclerView = this.recyclerView;
        HwRecyclerView.e(hwRecyclerView, i2);
        HwRecyclerView.a(hwRecyclerView);
    }
}
