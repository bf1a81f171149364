package unnamed

import com.hihonor.search.feature.mainpage.presentation.floor.hotaggregated.HotAggregatedFragment

/**
 * A tap on a tag of the aggregated hot search page's tag row, as the tag adapter's click
 * (ClickDispatcher4 kind 7) hands it on: the fragment counts as shown again and its pager jumps,
 * without animation, to the tapped tag's page (the tags and the pages share their order). Written
 * from HotAggregatedFragment, which sets it as its tag adapter's click listener, and ClickDispatcher4,
 * which reads its fragment.
 */
class AggTabClickListener(@JvmField val fragment: HotAggregatedFragment) : (Int) -> Unit {
    override fun invoke(index: Int) {
        fragment.hiddenFlag = false
        val pager = fragment.binding?.viewPager ?: return
        if (index in 0 until (pager.adapter?.itemCount ?: 0)) {
            pager.setCurrentItem(index, false)
        }
    }
}
