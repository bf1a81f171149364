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
    // The event and its callback are sent together so the callback receives this item, its holder
    // and its button.
    TrackEventSenderHolder.send(
        AppTrackingEvent(
            "4",
            "24"
        ).also { event ->
            event.trackGameCenterInfo = this.gameInfo?.let { gameInfo ->
                gameInfo.toTrackGameCenterInfo(
                    type = "4"
                )
            }
            // The list position becomes part of the URL parameters, so each reported click carries
            // the item's place in the list.
            event.urlGameCenterParams = this.gameInfo?.let { gameInfo ->
                gameInfo.toUrlGameCenterParams(
                    sTps = "009",
                    position = position,
                    jumptype = "40004",
                    type = "4",
                    sFun = "27",
                    isTrue = true
                )
            }
        },
        ButtonActionCallback(
            button = button,
            viewHolder = holder,
            data = this
        )
    )
}
