package unnamed

import androidx.viewpager2.widget.ViewPager2
import com.hihonor.search.feature.mainpage.presentation.floor.hotaggregated.HotAggregatedFragment

/**
 * The hot aggregate pager's page callback (HotAggregatedFragment registers it; LazyViewFactory kind
 * 19 makes it).
 */
class HotAggregatedFragmentHelper(private val fragment: HotAggregatedFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // A page change counts as a user slide: the newly selected page re-checks its items'
        // exposure with that scene, through the page holder's helper (as the holder's own scroll
        // listener does on a scroll).
        fragment.aggregateAdapter?.attachedHolders
            ?.firstOrNull { it.bindingAdapterPosition == position }
            ?.exposureHelper
            ?.onScroll(EXPOSURE_USER_SLIDES)
    }

    companion object {
        const val EXPOSURE_USER_SLIDES = "user_slides"
    }
}
