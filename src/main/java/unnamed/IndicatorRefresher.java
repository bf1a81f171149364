package unnamed;

import com.hihonor.uikit.hwdotspageindicator.widget.HnDotsIndicator;

public final class IndicatorRefresher implements Runnable {
    final HnDotsIndicator indicator;

    public IndicatorRefresher(HnDotsIndicator hnDotsIndicator) {
        this.indicator = hnDotsIndicator;
    }

    @Override
    public void run() {
        // Cleanup of b's listener, balls and the child views runs only when b returns non-null.
        // The calls to d, e and n run either way.
        if (HnDotsIndicator.b(this.indicator) != null) {
            HnDotsIndicator.b(this.indicator).removeOnLayoutChangeListener(HnDotsIndicator.c(this.indicator));
            HnDotsIndicator.b(this.indicator).removeAllBall();
            this.indicator.removeAllViews();
        }
        HnDotsIndicator.d(this.indicator);
        HnDotsIndicator.e(this.indicator);
        this.indicator.n();
    }
}
