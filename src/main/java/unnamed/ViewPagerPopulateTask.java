/*
 * Runnable that sets the pager's scroll state to 0 and then calls populate on it, each time it
 * runs.
 */
package unnamed;

import com.hihonor.uikit.hwviewpager.widget.HwViewPager;

public final class ViewPagerPopulateTask implements Runnable {
    public ViewPagerPopulateTask(HwViewPager pager) {
        this.pager = pager;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.pager.setScrollState(0);
        this.pager.populate();
    }

    final HwViewPager pager;
}
