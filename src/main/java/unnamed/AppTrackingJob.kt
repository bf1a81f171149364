package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toGameTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlParams

internal suspend fun AppCardViewHolder2.startTrack(
    isGame: Boolean, item: ItemInfo, keyWord: String
) {
    // Game items pass "4" to the app-info conversion; others use its default. Both set
    // orderTrackVerSion to 1.
    AdTrackerHub.track(AppTrackingEvent("12", "24").apply {
        trackingAppInfo = if (isGame) {
            item.appInfo?.toGameTrackAppInfo("4")
                ?.apply { orderTrackVerSion = 1 }
        } else {
            item.appInfo?.toGameTrackAppInfo()
                ?.apply { orderTrackVerSion = 1 }
        }
        // A null appInfo leaves both trackingInfo and urlParams null; the position comes from this
        // view holder.
        urlParams = item.appInfo?.toUrlParams(
            bindingAdapterPosition,
            "40004",
            "4",
            keyWord = keyWord
        )
    }, AppTrackCallback(4, item, this))
}
