/*
 * Once an indicator animation ends, clears the indicator's turned-pages flag and invalidates the
 * view, so it redraws without the page-turn state set during scrolling.
 */
package com.hihonor.uikit.hwdotspageindicator.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * IndicatorAnimatorListener is used to listen the state of indicator animator.
 */
public final class IndicatorAnimatorListener extends AnimatorListenerAdapter {
    public final HwDotsIndicator indicator;

    public IndicatorAnimatorListener(HwDotsIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        indicator.mIsTurnedPages = false;
        indicator.invalidate();
    }
}
