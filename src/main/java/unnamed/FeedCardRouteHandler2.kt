package unnamed

import android.app.Activity
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeed
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.IFeedsData
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineScope

/**
 * Where a result-page feed card (FeedCardViewHolder) goes on a click: the card's detail links, and
 * the start flag, the kind of the last page a feed card started (DEFAULT_FLAG before any, 1 the
 * card's detail, 2 an ad's download) with the feed it was started for. Used by
 * FeedCardViewHolder's calls; the links open as FeedCardClickHandler opens them.
 */
object FeedCardRouteHandler2 {
    private const val TAG = "FeedCardRouteHandler"

    /** The start flag of a card click (FeedCardViewHolder's download button passes 2). */
    const val CARD_FLAG = 1

    @Volatile
    @JvmStatic
    var startFlag: Int = FeedCardViewHolder.DEFAULT_FLAG

    /** The business id of the feed whose page was started last. */
    @Volatile
    @JvmStatic
    var startFeedId: String? = null

    /** Records that [source] (the holder or its download button) starts a page of kind [type]. */
    @JvmStatic
    @JvmOverloads
    fun updateStartFlag(source: Any, type: Int = CARD_FLAG) {
        LogUtils.i(TAG, "updateStartFlag type=$type from ${source.javaClass.simpleName}")
        startFlag = type
    }

    /** Records the feed that the click started, off the click (FeedCardViewHolder calls it in its scope). */
    @JvmStatic
    internal fun asyncUpdateStartFlag(scope: CoroutineScope, feedsData: IFeedsData?) {
        startFeedId = feedsData?.businessId()
    }

    /**
     * Opens the card's links (the first that starts) from [activity], then hands a home feed's click
     * to [reportManager]: click "14" with the opened link's type as jump type, -1 when none opened.
     */
    @JvmStatic
    internal fun navigateToCardDetail(
        feedsData: IFeedsData?,
        reportManager: FeedAdapterCallback?,
        activity: Activity?,
        jumpInfo: LinkJumpInfo?,
    ): Boolean {
        val links = feedsData?.linkList()
        val opened = activity != null && CoroutineDispatchUtils.openLinks(activity, links, jumpInfo)
        if (feedsData is HomeFeed) {
            val jumpType = if (opened) links?.firstOrNull { !it.link.isNullOrEmpty() }?.linkType ?: -1 else -1
            reportManager?.onExposureBound(jumpType, "14", feedsData.position ?: 0, feedsData, null)
        }
        return opened
    }
}
