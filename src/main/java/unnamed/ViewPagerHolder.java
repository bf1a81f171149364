/*
 * Holds a single HotSearchIndicatorViewPager reference, set once in the constructor and exposed as
 * a final public field.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.presentation.floor.hotsearchmultiple.floor.HotSearchIndicatorViewPager;

public final class ViewPagerHolder {
    public final HotSearchIndicatorViewPager viewPager;

    public ViewPagerHolder(HotSearchIndicatorViewPager hotSearchIndicatorViewPager) {
        this.viewPager = hotSearchIndicatorViewPager;
    }
}
