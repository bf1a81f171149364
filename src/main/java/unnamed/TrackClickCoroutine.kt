/*
 * Builds a click tracking event for a recommended game card and hands it, with the callback, to
 * AdTrackerHub; a null card still sends the event, only without app info or URL parameters.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.RecGameCard
import com.hihonor.search.feature.mainpage.data.remote.model.toGameTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlParams

internal fun RecGameCard?.trackClick(
    packageName: String?,
    callback: (Any?, Any?) -> Any?,
    sourcePkg: String?,
    appBindHelper: AppCardData,
    pos: Int,
    queryId: String?,
    eventId: String?,
) {
    val event = AppTrackingEvent(packageName, "24")
    event.trackingAppInfo = if (this == null) {
        null
    } else {
        this.toGameTrackAppInfo(
            sourcePkg.orEmpty(),
            packageName.orEmpty(),
            appBindHelper.cardVos.changeIdx,
            appBindHelper.cardVos.sourcePkgName.orEmpty(),
            appBindHelper.cardVos.linkType,
        )?.apply {
            // The converted app info is tagged with tracking version 2; a null conversion leaves
            // the info null.
            orderTrackVerSion = 2
        }
    }
    event.urlParams = if (this == null) {
        null
    } else {
        // Only the card's single click track URL, if present, is passed on, as a one-element list.
        val clickTrackUrls = this.commonTrackUrl?.clickTrackUrl?.let { listOf(it) }
        this.toUrlParams(
            pos,
            queryId,
            "0",
            "SUCCESS",
            eventId,
            urls = clickTrackUrls,
            moduleName = packageName.orEmpty(),
        )
    }
    AdTrackerHub.track(event, callback)
}
