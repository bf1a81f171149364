/*
 * Builds one tracking event for the package with event code "24", fills its app info and URL
 * parameters from the card, and passes it with the collector to AdTrackerHub. When card is null
 * both fields are null, but the event is still tracked.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.RecAppCard
import com.hihonor.search.feature.mainpage.data.remote.model.toGameTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlParams

class TrackingReporter(
        private val pkgName: String,
        private val collector: (Any?, Any?) -> Any?,
        private val card: RecAppCard?,
        private val channel: String?,
        private val cardData: AppCardData,
        private val position: Int,
        private val linkType: String?,
        private val extraJson: String?,
        private val sourceId: String?
    ) {
        suspend fun report() {
            val wt = AppTrackingEvent(pkgName, "24")

            val changeIdx = cardData.cardVos.changeIdx
            // A null channel becomes an empty string, and orderTrackVerSion is set to 1 on the
            // built info.
            wt.trackingAppInfo = card?.toGameTrackAppInfo(
                channel.orEmpty(), pkgName, changeIdx,
                cardData.cardVos.sourcePkgName, cardData.cardVos.linkType
            )?.apply { orderTrackVerSion = 1 }

            // pkgName is passed again here as moduleName.
            wt.urlParams = card?.toUrlParams(
                position, linkType, extraJson, "0", "SUCCESS", sourceId, moduleName = pkgName
            )

            AdTrackerHub.track(wt, collector)
        }
    }
