package unnamed

import androidx.viewpager2.widget.ViewPager2
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.presentation.floor.hotaggregated.HotAggregatedFragment

/**
 * A tap on a tag of the aggregated hot search page's tag row: the page of lists shows that tag's
 * page (the tags and the pages share their order). Written from HotAggregatedFragment, which sets
 * it as its tag adapter's click listener.
 */
class TagItemClickListener(private val fragment: HotAggregatedFragment) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val pager = fragment.view?.findViewById<ViewPager2>(R.id.vp_aggregate) ?: return
        if (index in 0 until (pager.adapter?.itemCount ?: 0)) {
            pager.currentItem = index
        }
    }
}
