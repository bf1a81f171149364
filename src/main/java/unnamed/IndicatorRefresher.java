package unnamed;

import com.hihonor.uikit.hwdotspageindicator.widget.HnDotsIndicator;

public final class IndicatorRefresher implements Runnable {
    final HnDotsIndicator indicator;

    public IndicatorRefresher(HnDotsIndicator hnDotsIndicator) {
        this.indicator = hnDotsIndicator;
    }

    @Override
    public void run() {
        // Cleanup of the dots view's listener, balls and the child views runs only when there is a
        // dots view. Rebuilding the dots view and the dots and showing the current page run either
        // way (the shrunk accessors b-e and n are the indicator's access* members and
        // setCurrentPageImmediate).
        if (HnDotsIndicator.accessDotsView(this.indicator) != null) {
            HnDotsIndicator.accessDotsView(this.indicator).removeOnLayoutChangeListener(HnDotsIndicator.accessLayoutChangeListener(this.indicator));
            HnDotsIndicator.accessDotsView(this.indicator).removeAllBall();
            this.indicator.removeAllViews();
        }
        HnDotsIndicator.accessCreateDotsView(this.indicator);
        HnDotsIndicator.accessCreateDots(this.indicator);
        this.indicator.setCurrentPageImmediate();
    }
}
