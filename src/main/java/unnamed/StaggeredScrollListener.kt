package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.feeds.ResultFeedsFragment

/**
 * The staggered feed grid's scroll listener (ResultFeedsFragment): when the list comes to rest,
 * auto-play picks the video card among the visible ones again, the playing card going on from its
 * position (a touch down already cancelled a pending pick).
 */
class StaggeredScrollListener(private val fragment: ResultFeedsFragment) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE && fragment.isResumed) {
            fragment.startAutoPlayJob(0L, false, true)
        }
    }
}
