/*
 * Handles each InstallStateEvent from a top app card by forcing exposure and then reporting the
 * event's action code, carried in its packageName field. A code may trigger an app recommendation
 * message, is passed to one of two card trackers, and for ApplicationCard or GameData cards also
 * feeds click tracking and AppTrackingEvent reports. Event IDs come from
 * BootCounter.resolveEventIds; a null result ends handling after a log line.
 */
package unnamed

import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.ApplicationCard
import com.hihonor.search.feature.mainpage.data.remote.model.GameData
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardAppBaseData
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos
import com.hihonor.search.feature.mainpage.data.remote.model.toGameTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toTrackGameCenterInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlGameCenterParams
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlParams
import com.hihonor.search.feature.mainpage.presentation.page.result.AppRecoMsg
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * Position is fixed at construction, while exposure uses the holder's live bindingAdapterPosition.
 */
internal class TopAppCardEventCollector(
    val holder: TopAppCardViewHolder,
    val position: Int,
    val cardData: TopCardAppBaseData,
    val topCard: TopCardVos,
    val pageSource: String,
    val installButton: AppInstallButton,
    val cardInfo: AppInstallInfo
) : FlowCollector<InstallStateEvent> {
    /**
     * Exposure is forced first, even for events without a code.
     */
    override suspend fun emit(value: InstallStateEvent) {
        holder.forceExposure(holder.bindingAdapterPosition)
        // Inside run, this is the action code string; a null code ends handling here.
        value.packageName?.run {
            // Requires an attached listener, PermissionHelper.isGranted(false) and a code of 12,
            // 10 or 27; the source label follows isNewResultPg and a null supportAutoDownLoad
            // counts as false.
            if (holder.resultPageListener != null && PermissionHelper.isGranted(false) &&
                (this == "12" || this == "10" || this == "27")
            ) {
                holder.resultPageListener?.sendMsg(
                    AppRecoMsg.ShowAppRecoCard(
                        position,
                        cardData.getAppName2().orEmpty(),
                        cardData.getPackageName2().orEmpty(),
                        this,
                        if (topCard.isNewResultPg) "combineResultPageTopCard" else "resultPageTopCard",
                        supportAutoDownLoad = topCard.supportAutoDownLoad ?: false
                    )
                )
            }
            // Exactly one tracker gets the event, chosen by whether the holder shows the new
            // result page.
            if (holder.isNewResultPage) {
                NewPageAppCardTrackUtils.reportAppCardEvent(topCard, this, cellId = position)
            } else {
                AppCardTrackUtils.report(topCard, this, cellId = position)
            }

            if (cardData is ApplicationCard) {
                // Clicks are tracked for every code except 8, which is tracked only for direct ad
                // apps; itemCount is position + 1, so position 0 reports 1.
                if (this != "8" || cardData.isDirectAdApp) {
                    holder.trackClick(
                        pageSource,
                        BootCounter.resolvePageType.invoke(pageSource, topCard.isNewResultPg, false),
                        cardData.toTrackAppInfo(
                            topCard.reqId,
                            PackageUtils.isPackageInstalled("com.hihonor.appmarket")
                        ),
                        installButton.getTag(R.id.downloadBtn),
                        positionPrefix = 1,
                        itemCount = position + 1,
                        actionType = this
                    )
                }
                // A null result returns from emit, so game cards send no AppTrackingEvent for that
                // code.
                val eventIds = BootCounter.resolveEventIds.invoke(this)
                if (eventIds == null) {
                    LogUtils.i(
                        "TopAppCardDefStyleViewHolder",
                        "eventIds = null"
                    )
                    return
                }
                // Only game application cards send an AppTrackingEvent, using the first resolved
                // event ID.
                if (cardData.isGame) {
                    val eventId = eventIds[0]
                    TrackEventSenderHolder.send(
                        AppTrackingEvent(
                            pageSource,
                            "31"
                        ).apply {
                            trackingAppInfo = cardData.toGameTrackAppInfo(
                                topCard.reqId,
                                PackageUtils.isPackageInstalled("com.hihonor.appmarket"),
                                appTp = pageSource
                            )
                            // this@run is the action code string, because inside apply this is the
                            // AppTrackingEvent.
                            urlParams = cardData.toUrlParams(
                                cardInfo.position,
                                eventId,
                                "4",
                                actionType = this@run,
                                appTp = pageSource
                            )
                        }
                    )
                }

            } else if (cardData is GameData) {
                // GameData cards skip click tracking but resolve event IDs the same way, ending on
                // null.
                val eventIds = BootCounter.resolveEventIds.invoke(this)
                if (eventIds == null) {
                    LogUtils.i(
                        "TopAppCardDefStyleViewHolder",
                        "eventIds = null"
                    )
                    return
                }
                // Unlike the application path, the event takes "0" instead of pageSource, and its
                // app info comes from game center fields with the top card's type and source.
                TrackEventSenderHolder.send(
                    AppTrackingEvent(
                        "0",
                        "31"
                    ).apply {
                        trackingAppInfo = cardData.toTrackGameCenterInfo(
                            "0",
                            topType = topCard.topCardType,
                            cardSource = topCard.cardSource,
                            PackageUtils.isPackageInstalled("com.hihonor.appmarket")
                        )
                        // fromTopCard = true marks these URL params as coming from the top card.
                        urlParams = cardData.toUrlGameCenterParams(
                            "010",
                            cardInfo.position,
                            eventIds[0],
                            "4",
                            actionType = this@run,
                            fromTopCard = true
                        )
                    }
                )
            }
        }

      }
}
