package unnamed

import androidx.viewpager2.widget.ViewPager2
import com.hihonor.search.feature.mainpage.presentation.floor.hotaggregated.HotAggregatedFragment

/**
 * The hot aggregate pager's page callback (HotAggregatedFragment registers it; LazyViewFactory kind
 * 19 makes it).
 */
class HotAggregatedFragmentHelper(private val fragment: HotAggregatedFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.aggregateAdapter?.let {
            val item = it.attachedHolders.firstOrNull { holder -> holder.bindingAdapterPosition == position }
            // A page change counts as a user slide, so the newly selected page reports
            // exposure with that action.
            item?.checkExposure(CsConstants.Action.EXPOSURE_USER_SLIDES)
        }
    }
}
