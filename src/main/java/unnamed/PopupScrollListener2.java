/*
 * Scroll listener for an HwListPopupWindow that reacts only when the user starts a touch scroll.
 */
package unnamed;

import android.widget.AbsListView;

import com.hihonor.uikit.hwspinner.widget.HwListPopupWindow;

public final class PopupScrollListener2 implements AbsListView.OnScrollListener {
    public final HwListPopupWindow popup;

    public PopupScrollListener2(HwListPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // The value 1 is AbsListView.SCROLL_STATE_TOUCH_SCROLL; the idle and fling states do
        // nothing here.
        if (scrollState == 1) {
            HwListPopupWindow listPopupWindow = this.popup;
            if (listPopupWindow.isInputMethodNeeded()
                && HwListPopupWindow.c(listPopupWindow).getContentView() != null) {
                // The runnable returned by d is removed from the pending callbacks of the object
                // returned by e and then run at once, so it runs now and not again later from that
                // queue.
                HwListPopupWindow.e(listPopupWindow)
                    .removeCallbacks(HwListPopupWindow.d(listPopupWindow));
                HwListPopupWindow.d(listPopupWindow).run();
            }
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
