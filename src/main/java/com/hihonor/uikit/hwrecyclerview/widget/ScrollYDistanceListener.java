/*
 * Gives the rollback rule detector the recycler view's vertical scroll offset, read fresh from
 * computeVerticalScrollOffset on each call.
 */
package com.hihonor.uikit.hwrecyclerview.widget;

/**
 * Scroll YDistance Listener.
 *
 */
public final class ScrollYDistanceListener implements HwRollbackRuleDetector.RollBackScrollListener {
    /**
     * HwRecyclerView object.
     */
    public final HwRecyclerView recyclerView;

    /**
     * Constructor ScrollYDistanceListener.
     *
     * @param recyclerView HwRecyclerView object.
     */
    public ScrollYDistanceListener(HwRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public int getScrollYDistance() {
        return recyclerView.computeVerticalScrollOffset();
    }
}
