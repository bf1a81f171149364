/*
 * Keeps a pager title strip in step with its pager as data observer, page-change listener and
 * adapter-change listener. Adapter swaps are forwarded to the strip. Data changes and page
 * selections made while the scroll state is 0 reload the titles at the current item. Scrolling
 * only moves the text.
 */
package com.hihonor.uikit.hwviewpager.widget;

import android.database.DataSetObserver;

public final class TitleStripUpdater extends DataSetObserver implements HwViewPager.OnPageChangeListener,
        HwViewPager.OnAdapterChangeListener {
    /**
     * Last value from onPageScrollStateChanged; it starts at 0, the only state in which
     * onPageSelected refreshes the titles.
     */
    public int scrollState;

    public final HwPagerTitleStrip titleStrip;

    public TitleStripUpdater(HwPagerTitleStrip pagerTitleStrip) {
        titleStrip = pagerTitleStrip;
    }

    @Override
    public final void onAdapterChanged(HwViewPager hwViewPager, HwPagerAdapter oldAdapter,
                                       HwPagerAdapter newAdapter) {
        titleStrip.updateAdapter(oldAdapter, newAdapter);
    }

    @Override
    public final void onChanged() {
        HwPagerTitleStrip pagerTitleStrip = titleStrip;
        pagerTitleStrip.updateText(pagerTitleStrip.viewPager.getCurrentItem(),
                pagerTitleStrip.viewPager.getAdapter());
        // A negative stored offset is clamped to 0 before repositioning, and true is passed here,
        // whereas scrolling passes false.
        float positionOffsetSanitized =
                pagerTitleStrip.positionOffset >= 0.0f ? pagerTitleStrip.positionOffset : 0.0f;
        pagerTitleStrip.updateTextPositions(pagerTitleStrip.viewPager.getCurrentItem(),
                positionOffsetSanitized, true);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        scrollState = state;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Past halfway the next page is treated as current; for example, position 2 with offset
        // 0.7 is passed on as 3 with 0.7.
        if (positionOffset > 0.5f) {
            position++;
        }
        titleStrip.updateTextPositions(position, positionOffset, false);
    }

    @Override
    public final void onPageSelected(int position) {
        // Selections that arrive mid-scroll skip this, leaving the text to the following
        // onPageScrolled calls.
        if (scrollState == 0) {
            HwPagerTitleStrip pagerTitleStrip = titleStrip;
            pagerTitleStrip.updateText(pagerTitleStrip.viewPager.getCurrentItem(),
                    pagerTitleStrip.viewPager.getAdapter());
            float positionOffsetSanitized =
                    pagerTitleStrip.positionOffset >= 0.0f ? pagerTitleStrip.positionOffset : 0.0f;
            pagerTitleStrip.updateTextPositions(pagerTitleStrip.viewPager.getCurrentItem(),
                    positionOffsetSanitized, true);
        }
    }
}
