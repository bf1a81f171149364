package unnamed

import com.hihonor.search.feature.mainpage.presentation.floor.banner.BannerIndicatorViewPager
import com.hihonor.search.feature.mainpage.presentation.floor.banner.BannerIndicatorViewPager.Companion.isVisibleEnough

/**
 * The banner pager's auto-slide task: while enough of the banner is on screen it moves to the next
 * page (the adapter loops, so the index only grows; near Int.MAX_VALUE it goes back to 0), then it
 * posts itself again after the slide delay.
 */
class AutoSlideRunnable(private val pager: BannerIndicatorViewPager) : Runnable {
    override fun run() {
        if (pager.isVisibleEnough()) {
            val next = if (pager.currentIndex + 1 < Int.MAX_VALUE) pager.currentIndex + 1 else 0
            pager.getViewPager().setCurrentItem(next, true)
        }
        pager.postNextSlide(this)
    }
}
