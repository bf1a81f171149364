package com.hihonor.uikit.hwdotspageindicator.widget;

import android.view.View;

/**
 * AttachStateListener is used to monitor the binding and unbinding status
 * of views and to be notified at an appropriate time.
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final HwDotsPageIndicator indicator;

    public AttachStateListener(HwDotsPageIndicator indicator) {
        this.indicator = indicator;
    }

    /**
     * This is called when the View is bound to the screen.
     *
     * @param view the view that is bound
     */
    @Override
    public final void onViewAttachedToWindow(View view) {
        HwDotsPageIndicator.setAttached(indicator, true);
        // This restarts auto-play with the no-argument overload, so the interval is reset to 5000
        // ms instead of keeping a custom value.
        if (indicator.mIsAutoPlay) {
            indicator.startAutoPlay();
        }
    }

    /**
     * This is called when the View is unbound from the screen.
     *
     * @param view the view that is unbound
     */
    @Override
    public final void onViewDetachedFromWindow(View view) {
        HwDotsPageIndicator.setAttached(indicator, false);
        // stopAutoPlay also clears mIsAutoPlay, so a later attach does not restart auto-play on
        // its own.
        if (indicator.mIsAutoPlay) {
            indicator.stopAutoPlay();
        }
    }
}
