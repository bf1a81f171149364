package unnamed

import androidx.viewpager2.widget.ViewPager2
import com.hihonor.search.feature.mainpage.presentation.floor.banner.BannerIndicatorViewPager

/**
 * The banner pager's page callback (BannerIndicatorViewPager registers it; LazyViewFactory kind 7
 * makes it): the selected page becomes the pager's current index and the indicator's selected dot.
 */
class BannerPagerHelper(private val pager: BannerIndicatorViewPager) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        pager.currentIndex = position
        pager.indicator?.setCurrentItemSelect(position)
    }
}
