package unnamed;

import android.view.View;

import com.hihonor.uikit.hnblurbasepattern.widget.HnBlurController;
import com.hihonor.uikit.hwrecyclerview.widget.HwOnOverScrollListener;

/**
 * Keeps the blur state right while the bound view is pulled past its end (an over-scroll moves
 * the content without a scroll event).
 * The kind (0 back, 1 front, 2 single view) needs no different handling.
 */
public final class BlurOverScrollListener implements HwOnOverScrollListener {
    private final HnBlurController controller;
    private final View scrollableView;

    public BlurOverScrollListener(HnBlurController controller, View scrollableView, int kind) {
        this.controller = controller;
        this.scrollableView = scrollableView;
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
        controller.onScrollChange(scrollableView, x, y, x, y);
    }
}
