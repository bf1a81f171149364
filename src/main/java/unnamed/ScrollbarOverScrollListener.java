/*
 * Forwards every phase of an over-scroll of a view (its start, each pull and its end) to
 * HnPatternHelper, with the view's current scroll position, so that the blur controller and the
 * scrollbar follow the view while it is pulled past its end. All three callbacks share one update
 * step, and each call reads the scroll position fresh.
 */
package unnamed;

import android.view.View;

import com.hihonor.uikit.hnblurbasepattern.widget.HnBlurController;
import com.hihonor.uikit.hnblurbasepattern.widget.HnPatternHelper;
import com.hihonor.uikit.hwrecyclerview.widget.HwOnOverScrollListener;
import com.hihonor.uikit.hwscrollbarview.widget.HwScrollbarView;

/**
 * Keeps the blur state and the scrollbar right while the bound view is pulled past its end.
 */
public final class ScrollbarOverScrollListener implements HwOnOverScrollListener {
    private final HnBlurController controller;
    private final View scrollableView;
    private final HwScrollbarView scrollbarView;

    public ScrollbarOverScrollListener(HnBlurController controller, View scrollableView, HwScrollbarView scrollbarView) {
        this.controller = controller;
        this.scrollableView = scrollableView;
        this.scrollbarView = scrollbarView;
    }

    @Override
    public void onOverScrollStart() {
        update();
    }

    @Override
    public void onOverScrolled(float distance) {
        update();
    }

    @Override
    public void onOverScrollEnd() {
        update();
    }

    private void update() {
        int x = scrollableView.getScrollX();
        int y = scrollableView.getScrollY();
        // The same x and y are passed as both the new and the old position, and the pull distance
        // from onOverScrolled is ignored, so only where the view sits now is reported.
        HnPatternHelper.notifyScrollbarControllerScroll(controller, scrollbarView, scrollableView, x, y, x, y);
    }
}
