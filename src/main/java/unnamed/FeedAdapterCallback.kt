package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeed

/**
 * The home feed's report hooks that the adapter hands to every feed holder (HomeFeedsAdapter
 * implements it and passes the calls to its ExposureTracker; FeedClickHandler passes them on to its
 * own tracker; BaseFeedItemHolder reports a card's click status through the first).
 */
interface FeedAdapterCallback {
    fun onExposureBound(position: Int, feedId: String?, exposureCount: Int, feed: HomeFeed?, businessType: Any?)

    fun onExposureItemChanged(newPosition: Int, feed: HomeFeed?, source: String?)
}
