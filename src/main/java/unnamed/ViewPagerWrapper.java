/*
 * Adapts an HwViewPager to the PagerTarget interface by holding it in a final field, and declares
 * no methods of its own.
 */
package unnamed;

import com.hihonor.uikit.hwviewpager.widget.HwViewPager;

public final class ViewPagerWrapper implements PagerTarget {
    public final HwViewPager viewPager;

    public ViewPagerWrapper(HwViewPager hwViewPager) {
        this.viewPager = hwViewPager;
    }
}
