/*
 * Sends one tracking event for a game center item through AdTrackerHub, with a
 * ButtonActionCallback that receives the item, its view holder and install button. The event's app
 * info and URL parameters are both derived from gameInfo, so a null gameInfo leaves both unset.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.local.model.ExpGameCenterItemData
import com.hihonor.search.feature.mainpage.data.remote.model.toTrackGameCenterInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlGameCenterParams
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton

fun ExpGameCenterItemData.track(
    position: Int,
    holder: GameCenterWithBtnViewHolder,
    button: AppInstallButton
) {
    AdTrackerHub.track(
        AppTrackingEvent(
            "4",
            "24"
        ).also { event ->
            event.trackingAppInfo = this.gameInfo?.let { gameInfo ->
                gameInfo.toTrackGameCenterInfo(
                    "4"
                )
            }
            // The caller's list position goes into the URL parameters, which mark the event as a
            // click.
            event.urlParams = this.gameInfo?.let { gameInfo ->
                gameInfo.toUrlGameCenterParams(
                    "009",
                    position = position,
                    eventId = "40004",
                    eventType = "4",
                    clickType = "27",
                    isClick = true
                )
            }
        },
        ButtonActionCallback(5, this, holder, button)
    )
}
