package unnamed

import android.app.Activity
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeed

/**
 * A click on a result-page feed ad's download button (FeedCardViewHolder sets it on the button; the
 * ad SDK's button does the download): handed on to [reportManager] as the home feed's
 * FeedClickListener2.onAdDownloadClick hands it on, a click of the card ("0") with status 9, install
 * or open started. FeedCardViewHolder calls it.
 */
object CardInteractionHandler2 {

    @JvmStatic
    fun handleDownloadClickAction(activity: Activity?, feedsDataAd: HomeFeed, reportManager: FeedAdapterCallback?) {
        reportManager?.onExposureBound(9, "0", feedsDataAd.position ?: 0, feedsDataAd, activity)
    }
}
