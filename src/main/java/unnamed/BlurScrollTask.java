/*
 * Deferred task that forwards a scaled scroll offset to the blur controller of a web view scroll
 * listener's pattern.
 */
package unnamed;

import com.hihonor.uikit.hnblurbasepattern.widget.HnWebViewScrollListener;

public final class BlurScrollTask implements Runnable {
    final HnWebViewScrollListener listener;
    final float ratio;
    final int scrollY;

    public BlurScrollTask(HnWebViewScrollListener hnWebViewScrollListener, int scrollY, float ratio) {
        this.listener = hnWebViewScrollListener;
        this.scrollY = scrollY;
        this.ratio = ratio;
    }

    @Override
    public void run() {
        HnWebViewScrollListener hnWebViewScrollListener = this.listener;
        // Only the vertical offset is real: scrollY times ratio, truncated toward zero (250 × 0.4
        // gives 100). The other three positions are passed as -1.
        HnWebViewScrollListener.getPattern(hnWebViewScrollListener).getBlurController().onScrollChange(HnWebViewScrollListener.getWebView(hnWebViewScrollListener), -1, (int) (this.scrollY * this.ratio), -1, -1);
    }
}
