/*
 * Builds a game click tracking event and passes it to AdTrackerHub with the caller's send
 * function. It carries the game info as app info, marked orderTrackVerSion 2, and as URL params
 * with position, query, search id and click-track URL.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toGameTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlParams

suspend fun reportGameClickTrack(
    sendTrack: suspend (String, String) -> Unit,
    item: ItemInfo,
    index: Int,
    query: String,
    searchId: String,
) {
    val event = AppTrackingEvent(
        columnNo = "16",
        eventCode = "24"
    ).apply {
        // With no gameInfo both fields are null and the event is still dispatched.
        trackingAppInfo = item.gameInfo?.toGameTrackAppInfo()?.apply { orderTrackVerSion = 2 }
        urlParams = item.gameInfo?.toUrlParams(
            item = index,
            query = query,
            plcmtCfg = "0",
            strategy = "SUCCESS",
            searchId = searchId,
            clkUrls = item.gameInfo.commonTrackUrl?.clickTrackUrl?.let { listOf(it) }
        )
    }
    AdTrackerHub.dispatch(event, sendTrack)
}
