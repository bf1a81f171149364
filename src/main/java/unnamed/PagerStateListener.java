package unnamed;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Refreshes the host whenever the pager state or selected page changes.
 */
public final class PagerStateListener extends ViewPager2.OnPageChangeCallback {
    public final PagerHost host;

    public PagerStateListener(PagerHost host) {
        this.host = host;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Both callbacks refresh with false, whatever the scroll state or position.
        this.host.refresh(false);
    }

    @Override
    public void onPageSelected(int position) {
        this.host.refresh(false);
    }
}
