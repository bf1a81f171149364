package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.feeds.ResultFeedsFragment

/**
 * The result feed list's data observer (ResultFeedsFragment registers it on its adapter while its
 * view lives): as the feed SDK's own list does, feeds inserted while the first row is fully shown
 * scroll the list back to the top, so the new feeds show.
 */
class AdapterDataObserver(private val fragment: ResultFeedsFragment) : RecyclerView.AdapterDataObserver() {

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        val rvFeeds = fragment.binding.rvFeeds
        val firstRowShown = when (val layoutManager = rvFeeds.layoutManager) {
            is StaggeredGridLayoutManager ->
                layoutManager.findFirstCompletelyVisibleItemPositions(null).contains(0)
            is LinearLayoutManager -> layoutManager.findFirstCompletelyVisibleItemPosition() == 0
            else -> false
        }
        if (firstRowShown) {
            rvFeeds.scrollToPosition(0)
        }
    }
}
