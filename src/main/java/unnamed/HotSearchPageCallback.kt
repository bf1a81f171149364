package unnamed

import androidx.viewpager2.widget.ViewPager2
import com.hihonor.search.feature.mainpage.presentation.floor.hotsearchmultiple.floor.HotSearchIndicatorViewPager

/**
 * The hot search pager's page change callback: the indicator dots and local tags follow the
 * selected page and its item is reported as exposed; auto slide stops while the user drags and
 * starts again when the pager comes to rest.
 */
class HotSearchPageCallback(private val pager: HotSearchIndicatorViewPager) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        val count = pager.pageCount
        // The pager's index runs past the item count (endless paging), so it is wrapped here.
        if (count == 0) return
        pager.onIndicatorPageSelected(position, count)
        pager.reportExposure(position % count, "1")
    }

    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            ViewPager2.SCROLL_STATE_DRAGGING -> pager.cancelAutoSlide()
            ViewPager2.SCROLL_STATE_IDLE -> pager.scheduleAutoSlide()
        }
    }
}
