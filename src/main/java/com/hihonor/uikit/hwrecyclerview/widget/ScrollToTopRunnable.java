/*
 * Handles a scroll-to-top request, first resetting the recycler view's scroll-to-top flag. If
 * spring scroll is enabled and the list is already at the top, it hands over to the spring
 * handler. Otherwise it marks the scroll as started and smooth-scrolls to position 0. If no
 * rollback event is pending, it also posts a scroll-used event and marks one as pending.
 */
package com.hihonor.uikit.hwrecyclerview.widget;

/**
 * When the scroll to top runnable
 *
 */
public final class ScrollToTopRunnable implements Runnable {
    /**
     * HwRecyclerView recyclerView.
     */
    final HwRecyclerView recyclerView;

    /**
     * Constructs
     *
     * @param recyclerView HwRecyclerView
     */
    public ScrollToTopRunnable(HwRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void run() {
        HwRecyclerView.resetScrollToTopFlag(recyclerView);
        if (HwRecyclerView.isSpringScrollEnabled(recyclerView) && HwRecyclerView.isScrollAtTop(recyclerView)) {
            recyclerView.handleSpringScrollToTop();
        } else {
            HwRecyclerView.markScrollToTopStarted(recyclerView);
            recyclerView.smoothScrollToPosition(0);
            if (!HwRecyclerView.isRollbackPending(recyclerView)) {
                recyclerView.mRollbackRuleDetectorProxy.postScrollUsedEvent();
                HwRecyclerView.setRollbackPending(recyclerView, true);
            }
        }
    }
}
