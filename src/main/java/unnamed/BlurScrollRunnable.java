/*
 * Scrolls a blur-content view so that, measured from the offsets recorded when scrolling started,
 * it ends up moved by baseX and baseY.
 */
package unnamed;

import com.hihonor.uikit.hnblurcontentinterface.widget.HnBlurContentInterface;

public final class BlurScrollRunnable implements Runnable {
    final HnBlurContentInterface view;
    final int baseX;
    final int startScrollX;
    final int baseY;
    final int startScrollY;

    public BlurScrollRunnable(HnBlurContentInterface view, int baseX, int startScrollX, int baseY, int startScrollY) {
        this.view = view;
        this.baseX = baseX;
        this.startScrollX = startScrollX;
        this.baseY = baseY;
        this.startScrollY = startScrollY;
    }

    @Override
    public void run() {
        // The move is the base minus the distance already scrolled; e.g. baseX 100, startScrollX
        // 20 and a current offset of 50 scroll by 70, leaving the offset at 120 = 20 + 100.
        int x = view.computeViewHorizontalScrollOffset();
        int y = view.computeViewVerticalScrollOffset();
        int xTo = x - startScrollX;
        xTo = baseX - xTo;
        int yTo = y - startScrollY;
        yTo = baseY - yTo;
        view.scrollViewBy(xTo, yTo);
    }
}
