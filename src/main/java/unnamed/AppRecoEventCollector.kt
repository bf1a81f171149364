/*
 * Reacts to app recommendation events for the top app card list held by a
 * TopAppCardDefStyleAdapter. For a matching NewData event, it drops recommended cards whose
 * package is already shown and reports each one it drops. When at least two cards remain, it
 * inserts them as one AppItemData2 at an index computed by a CardDataBinding stored as the pending
 * card, then submits the list and asks the page to unfold. A NewRequest event clears that pending
 * card and resubmits the adapter data, unless the guards for the matching module stop it. Both
 * branches call shiftExposureKeys before the list changes.
 */
package unnamed

import unnamed.TopAppCardDefStyleAdapter.Companion.shiftExposureKeys

import com.hihonor.search.feature.mainpage.data.remote.model.CardVos
import com.hihonor.search.feature.mainpage.data.remote.model.toGameTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlParams
import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams
import com.hihonor.search.feature.mainpage.presentation.page.result.AppRecoEvent
import com.hihonor.search.feature.mainpage.presentation.page.result.AppRecoMsg

class AppRecoEventCollector(
    private val adapter: TopAppCardDefStyleAdapter
) {

    suspend fun collect(appRecoEvent: AppRecoEvent) {
        when (appRecoEvent) {
            is AppRecoEvent.NewData -> {
                // The expected module code depends on the adapter's highlight mode, and events
                // from any other module are ignored.
                if (appRecoEvent.moduleCode != if (adapter.enableHighlight) "combineResultPageTopCard" else "resultPageTopCard") {
                    return
                }
                // Used to read the app name of the card at that position, and passed on to the
                // binding.
                val topIdx = appRecoEvent.position
                val curCardData = adapter.cardData
                // A new mutable list, so the adapter's current items stay unchanged until
                // submitList receives this copy.
                val cardVos = curCardData.items.toMutableList()
                var originalCards: List<CardVos>? = appRecoEvent.data.cardVos
                // If cardVos is null the result is an empty list, which then takes the
                // fewer-than-two path and does nothing.
                originalCards = originalCards?.filter {
                    // A card counts as already shown when any visible TopCardItem's top card
                    // has the same package name.
                    val exist = cardVos.any { item ->
                        (item as? TopCardItem)?.topCardVos?.getPkgName == it.pkgName()
                    }
                    // Cards already shown are dropped and reported as filtered
                    if (exist) {
                        val moduleName = curCardData.moduleName
                        val sourcePkgName = appRecoEvent.pkgName
                        val reqNonce = appRecoEvent.data.reqNonce ?: ""
                        // A dropped card can be reported twice: once through AppTrackingEvent when
                        // it is a game, and again when it is an ad.
                        if (it.appCard?.isGame == true) {
                            val event: TrackEvent = AppTrackingEvent(moduleName, "34")
                            event.trackingAppInfo = it.appCard.toGameTrackAppInfo(
                                reqNonce,
                                moduleName,
                                0,
                                sourcePkgName,
                                it.linkType
                            )
                            event.urlParams = it.appCard.toUrlParams(
                                eventId = "30002",
                                eventType = "3",
                                resultCode = "1008",
                                resultReason = "Media content overlaps with advertisements",
                                moduleName = moduleName
                            )
                            event.reportType = 1
                            TrackReporter.report(event)
                        }
                        if (it.isAd) {
                            val event: TrackEvent = AdExposureEvent(moduleName, "38")
                            event.trackingAppInfo = it.appCard?.toTrackAppInfo(
                                reqNonce,
                                0,
                                sourcePkgName,
                                it.linkType
                            )
                            // The ad event carries the current time and the card's common tracking
                            // URLs, which are null when the card has no appCard.
                            event.urlParams = UrlParams(
                                System.currentTimeMillis(),
                                "1",
                                "10014",
                                urls = it.appCard?.trackingURL?.commons
                            )
                            TrackReporter.report(event)
                        }
                    }
                    !exist
                } ?: emptyList()
                // With fewer than two cards left, nothing is inserted, and each card left is only
                // reported as a recommendation, with a code chosen by whether it is a game. For
                // example, if one of three cards survives filtering, it is reported and the list
                // stays as it was.
                if (originalCards.size < 2) {
                    originalCards.forEach {
                        val name = curCardData.moduleName
                        val pos = if (it.appCard?.isGame == true) "41" else "39"
                        val pkgName = appRecoEvent.pkgName
                        val nonce = appRecoEvent.data.reqNonce ?: ""
                        TopCardTracker.reportAppRecommendCard(
                            name,
                            pos,
                            it,
                            0,
                            pkgName,
                            nonce
                        )
                    }
                    return
                }
                // All remaining cards go into a single list item; onEach marks each card with the
                // adapter's highlight mode and returns the same list.
                val cardListUpdate= AppItemData2(
                    appRecoEvent.data.algoId,
                    appRecoEvent.data.algoTraceId,
                    appRecoEvent.data.reqNonce ?: "",
                    appRecoEvent.data.supportAutoDownLoad,
                    originalCards.onEach {
                    it.isNewResultPg = adapter.enableHighlight
                }
                )
                // The app name comes from the TopCardItem at topIdx, or is empty when that index
                // is out of range or holds another item type.
                val preJump = CardDataBinding(
                    cardListUpdate,
                    appRecoEvent.pkgName,
                    (cardVos.getOrNull(topIdx) as? TopCardItem)
                        ?.topCardVos
                        ?.getAppName
                        ?: "",
                    topIdx,
                    appRecoEvent.clickType,
                )

                // NewRequest later reads this same pendingCard, both for its source package check
                // and for the index it passes to shiftExposureKeys.
                curCardData.pendingCard = preJump
                val index = curCardData.pendingCard?.computeNextPosition(adapter.position, cardVos.size)!!
                // The false flag is used for this insertion; NewRequest calls the same method with
                // true.
                adapter.shiftExposureKeys(false, index)
                cardVos.add(index, cardListUpdate)
                adapter.submitList(cardVos)
                // The page listener, if one is set, is told to unfold only after the new list has
                // been submitted.
                adapter.pageListener?.sendMsg(AppRecoMsg.UnfoldCard)
            }

            is AppRecoEvent.NewRequest -> {
                val curCardData = adapter.cardData
                // Both early returns apply only to the matching module code; events from other
                // modules skip them and always clear the pending card.
                if (appRecoEvent.moduleCode == if (adapter.enableHighlight) "combineResultPageTopCard" else "resultPageTopCard") {
                    // top卡已撤回，并且处于未选中状态，拦截后续新请求
                    if (adapter.getItemCount() == curCardData.items.size) {
                        return
                    }
                    // 判断新请求的应用是否与用户点击跳转的应用一致，若一致不接收后续请求
                    if (curCardData.pendingCard?.sourcePkgName == appRecoEvent.pkgName) {
                        return
                    }
                }
                // items.size is the count without the inserted card, the same size NewData passed
                // before it inserted. With no pending card, index is null.
                val index = curCardData
                    .pendingCard
                    ?.computeNextPosition(
                        adapter.position,
                        curCardData.items.size
                    )
                adapter.shiftExposureKeys(true, index)
                // Once this is cleared, later requests for the same package are no longer stopped
                // by the source package check above.
                curCardData.pendingCard = null
                adapter.submitData()
            }
        }
    }
}
