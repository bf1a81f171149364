/*
 * Linear layout manager whose smooth scrolls use CustomSmoothScroller, built from the
 * RecyclerView's context.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SmoothScrollLayoutManager extends LinearLayoutManager {
    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int i) {
        // A new scroller is made for each call and aimed at adapter position i.
        RecyclerView.SmoothScroller scroller = new CustomSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(i);
        startSmoothScroll(scroller);
    }

    public SmoothScrollLayoutManager(int orientation, boolean reverseLayout) {
        super(orientation, reverseLayout);
    }
}
