package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.RecGameCard
import com.hihonor.search.feature.mainpage.data.remote.model.toGameTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlParams

/**
 * The game-card form of TrackingReporter (written from its caller, CardReporter's 40004 game
 * report): sends one app event for the game card with the card's click tracking URLs, telling
 * collector the request's result. Unlike the app card's report it passes no event type.
 */
class TrackClickCoroutine(
    private val moduleName: String,
    private val collector: (Any?, Any?) -> Unit,
    private val card: RecGameCard?,
    private val reqId: String,
    private val cardData: AppCardData,
    private val position: Int,
    private val eventId: String,
    private val clickType: String,
) {
    suspend fun report() {
        val event = AppTrackingEvent(moduleName, "24")
        val cardVos = cardData.cardVos
        event.trackingAppInfo = card?.toGameTrackAppInfo(
            reqId, moduleName, cardVos.changeIdx, cardVos.sourcePkgName.orEmpty(), cardVos.linkType
        )?.apply { orderTrackVerSion = 1 }
        event.urlParams = card?.toUrlParams(
            position = position,
            eventId = eventId,
            resultCode = "0",
            resultReason = "SUCCESS",
            clickType = clickType,
            urls = card.commonTrackUrl?.clickTrackUrl?.toUrlList(),
            moduleName = moduleName,
        )
        AdTrackerHub.track(event, collector)
    }
}
