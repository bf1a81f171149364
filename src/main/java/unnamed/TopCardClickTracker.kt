/*
 * Reports a click on a top card to AdTrackerHub, and the card's concrete type decides the tracking
 * data. An ApplicationCard uses the query text as its column number. A GameData card uses column
 * "0" and the game-center converters. Both branches send event code 24, ad position 40004 and ad
 * type 4, along with a TopAppCardAction that holds the card, the scope, the install button and a
 * branch flag of 0 or 1. A null card or any other type reports nothing.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import com.hihonor.search.feature.mainpage.data.remote.model.ApplicationCard
import com.hihonor.search.feature.mainpage.data.remote.model.GameData
import com.hihonor.search.feature.mainpage.data.remote.model.QueryAssociateRspKt
import com.hihonor.search.feature.mainpage.data.remote.model.SearchHeadRspKt
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardAppBaseData
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import kotlinx.coroutines.CoroutineScope

internal class TopCardClickTracker(
    private val topCardData: TopCardAppBaseData?,
    private val queryText: String,
    private val topCardVos: TopCardVos,
    private val holder: RecyclerView.ViewHolder,
    private val refererUrl: String,
    private val installButton: AppInstallButton?,
) {

    suspend operator fun invoke(lifecycleOwner: CoroutineScope) {
        // The is-checks also smart-cast the nullable topCardData, so a null card skips both
        // branches and falls to else.
        when (topCardData) {
            is ApplicationCard -> AdTrackerHub.report(
                AppTrackingEvent(
                    columnNo = queryText,
                    eventCode = "24"
                ).apply {
                    // The apply sets sourceType to 1 on the converted info before that info is
                    // assigned to the event.
                    trackingAppInfo = topCardData.toGameTrackAppInfo(
                        reqId = topCardVos.reqId,
                        spName = queryText
                    ).apply { sourceType = 1 }
                    // bindingAdapterPosition is read when the click happens. If the holder is no
                    // longer bound it is RecyclerView.NO_POSITION (-1), and that value goes into
                    // the URL params.
                    urlParams = topCardData.toUrlParams(
                        bindingAdapterPosition = holder.bindingAdapterPosition,
                        adposId = "40004",
                        adType = "4",
                        refererURL = refererUrl,
                        queryText = queryText
                    )
                }, TopAppCardAction(
                    topCardData,
                    lifecycleOwner,
                    installButton,
                    0
                )
            )

            is GameData -> AdTrackerHub.report(
                AppTrackingEvent(
                    columnNo = "0",
                    eventCode = "24"
                ).apply {
                    // Unlike the application branch, which uses reqId, the game info takes the
                    // card's topCardType and cardSource from topCardVos.
                    trackingAppInfo = topCardData.toTrackGameCenterInfo(
                        queryText = queryText,
                        topCardType = topCardVos.topCardType,
                        cardSource = topCardVos.cardSource
                    )
                    // position "010" and fromTopCard = true are set only for game cards and are
                    // passed as fixed values, whatever the card's content.
                    urlParams = topCardData.toUrlGameCenterParams(
                        position = "010",
                        bindingAdapterPosition = holder.bindingAdapterPosition,
                        adposId = "40004",
                        adType = "4",
                        refererURL = refererUrl,
                        fromTopCard = true
                    )
                },
                TopAppCardAction(
                    topCardData,
                    lifecycleOwner,
                    installButton,
                    1
                )
            )

            else -> {

            }
        }
    }
}
