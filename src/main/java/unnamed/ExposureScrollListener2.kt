/*
 * On each scroll callback, tells the fragment's exposure helper and the exposure helper of every
 * holder that the aggregate adapter lists as attached that a scroll happened, skipping null
 * helpers.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.feature.mainpage.presentation.floor.hotaggregated.HotAggregatedFragment

class ExposureScrollListener2(private val fragment: HotAggregatedFragment): RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        fragment.exposureHelper?.onScroll()
        fragment.aggregateAdapter?.attachedHolders?.forEach {
            it.exposureHelper?.onScroll()
        }
    }
}
