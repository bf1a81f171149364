package com.hihonor.uikit.hwdotspageindicator.widget;

import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hwviewpager.widget.HwPagerAdapter;

/**
 * AutoPlayRunnable is used when you need to auto play ViewPager.
 */
public final class AutoPlayRunnable implements Runnable {
    private static final String LOG_TAG = "HwDotsPageIndicator";

    final HwDotsPageIndicator indicator;

    public AutoPlayRunnable(HwDotsPageIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void run() {
        if ((HwDotsPageIndicator.getViewPager(indicator) == null)
                || (HwDotsPageIndicator.getViewPager(indicator).getAdapter() == null)) {
            HnLogger.warning(LOG_TAG, "Runnable, mViewPager=" + HwDotsPageIndicator.getViewPager(indicator));
            return;
        }
        HwPagerAdapter pagerAdapter = HwDotsPageIndicator.getViewPager(indicator).getAdapter();
        // With fewer than two pages there is nothing to advance to. Returning here also ends the
        // rescheduling chain until auto-play is started again.
        if (pagerAdapter.getCount() < 2) {
            HnLogger.warning(LOG_TAG, "the page count is less than two");
            return;
        }
        // This holds the current item until it is changed below into the target page.
        int nextPage = HwDotsPageIndicator.getViewPager(indicator).getCurrentItem();

        // Determine if viewpager is looping.
        // If not, go back to the first one when you slide to the last one
        if (!HwDotsPageIndicator.getViewPager(indicator).isSupportLoop()
                && nextPage == pagerAdapter.getCount() - 1) {
            // A non-looping pager jumps from its last page back to the first without animation,
            // e.g. from page 3 of 4 to page 0.
            nextPage = 0;
            HwDotsPageIndicator.getViewPager(indicator).setCurrentItem(nextPage, false);
        } else {
            // A looping pager is simply advanced by one, and the index is not wrapped here.
            nextPage++;
            HwDotsPageIndicator.getViewPager(indicator).setCurrentItem(nextPage, true);
        }

        // The autoplay is turned on and is still called cyclically.
        if (indicator.mIsAutoPlay) {
            // This reposts only while auto-play stays on, using the interval stored on the
            // indicator.
            HwDotsPageIndicator.getHandler(indicator).postDelayed(HwDotsPageIndicator.getAutoPlayRunnable(indicator),
                    HwDotsPageIndicator.getAutoPlayInterval(indicator));
        }
    }
}
