package unnamed

import androidx.viewpager2.widget.ViewPager2
import com.hihonor.search.feature.mainpage.presentation.floor.hotsearchmultiple.floor.HotSearchIndicatorViewPager

/**
 * The hot-search pager's page callback (HotSearchIndicatorViewPager registers it on its ViewPager2
 * and LazyViewFactory kind 27 makes it): a selected page moves the indicator dot and the tag, keeps
 * the fixed and list styles' tag rows in step and reports the page's exposure (type "1").
 * Written from the pager's members that only it calls.
 */
class HotSearchPageCallback(private val pager: HotSearchIndicatorViewPager) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        pager.onIndicatorPageSelected(position, pager.pageCount)
        pager.syncIndicatorPosition(position)
        pager.reportExposure(position, "1")
    }
}
