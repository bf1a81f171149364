/*
 * Click handler that moves the tab strip's pager by one page: direction 0 goes to the previous
 * item, and any other value goes to the next.
 */
package com.hihonor.uikit.hwviewpager.widget;

import android.view.View;

public final class PageStepClickListener implements View.OnClickListener {
    public final int direction;

    public final HwPagerTabStrip tabStrip;

    public PageStepClickListener(HwPagerTabStrip pagerTabStrip, int dir) {
        direction = dir;
        tabStrip = pagerTabStrip;
    }

    @Override
    public final void onClick(View view) {
        int direct = direction;
        HwPagerTabStrip pagerTabStrip = tabStrip;
        // Only 0 means backward; every other direction, not just 1, falls into the forward case.
        switch (direct) {
            case 0:
                pagerTabStrip.viewPager.setCurrentItem(pagerTabStrip.viewPager.getCurrentItem() - 1);
                return;
            default:
                pagerTabStrip.viewPager.setCurrentItem(pagerTabStrip.viewPager.getCurrentItem() + 1);
                return;
        }
    }
}
