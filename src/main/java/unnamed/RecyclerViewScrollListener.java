/*
 * Turns generic scroll events into scrolling of one HwRecyclerView. With a vertical layout and a
 * nonzero vertical amount, the scroll is first offered to a nested-scrolling parent and only the
 * rest is scrolled. Otherwise the raw amounts are scrolled.
 */
package unnamed;

import android.view.MotionEvent;

import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.hwunifiedinteract.widget.HwGenericEventDetector;

public final class RecyclerViewScrollListener implements HwGenericEventDetector.OnScrollListener {
    public final HwRecyclerView recyclerView;

    public RecyclerViewScrollListener(HwRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final boolean onScrollBy(float hScroll, float vScroll, MotionEvent motionEvent) {
        HwRecyclerView instance = this.recyclerView;
        if (instance.isLayoutVertical()) {
            int i = (int) vScroll;
            // vScroll is cut to an int, so values between -1 and 1 become 0 and skip the nested
            // path; 2 is the vertical axis flag for startNestedScroll.
            if (!(i == 0 || instance.startNestedScroll(2) == false)) {
                // When dispatchNestedPreScroll returns true, the amount becomes i minus index 1 of
                // the array from HwRecyclerView.f, e.g. 30 minus 10 gives 20; otherwise all of i
                // is used.
                boolean scrolled = instance.performScroll(hScroll, instance.dispatchNestedPreScroll(0, i, HwRecyclerView.f(instance), HwRecyclerView.o(instance), 0) ? i - HwRecyclerView.f(instance)[1] : i);
                // Closes the nested scroll opened above before returning, so each event starts and
                // ends its own nested scroll.
                instance.stopNestedScroll();
                return scrolled;
            }
        }
        return instance.performScroll(hScroll, vScroll);
    }
}
