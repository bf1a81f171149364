/*
 * Builds and sends analytics events for search top cards, recommendation cards and their clicks.
 * bindTopCardExposure finds the exposure data behind a view. It picks an extra exposure event by
 * card kind: ad-recommended app, game app, or game-center card. It passes that event to
 * bindExposureData and then writes many string fields onto the event it gets back. When the card
 * is a brand ad, those fields switch to ad values or blanks. The other reporters send straight
 * through Tracking.tracker or AdTrackerHub. The resolve helpers pick ResultPageController's new or
 * old result-page config from a nullable flag, where null counts as the old page. The object keeps
 * no mutable state, so each call reads config and tracker values as they are at that moment.
 */
package unnamed

import android.view.View
import com.hihonor.search.feature.mainpage.data.remote.model.CardVos
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos
import com.hihonor.search.feature.mainpage.data.remote.model.toGameTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlParams
import com.hihonor.search.feature.mainpage.data.remote.model.toTrackGameCenterInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlGameCenterParams
import com.hihonor.search.feature.mainpage.domain.logic.business.db.entity.ViewAttr
import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams
import com.hihonor.search.widget.exposure.ExposureDatas
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView

internal object TopCardTracker {
    @JvmStatic
    fun bindTopCardExposure(
        exposureView: View,
        topCardVos: TopCardVos,
        position: Int
    ): ExposureDatas? {
        // The first non-null of these three cards, in the order app, game, content, is what
        // bindExposureData receives below.
        val appCard = topCardVos.applicationCard
        val gameCard = topCardVos.gameCard
        val contentCard = topCardVos.contentCard
        // When no exposure data is found for the view, nothing is built and null is returned; the
        // trailing as? cast also yields null if the receiver isn't ExposureDatas.
        return exposureView.findExposureView().exposureData()?.apply {
            // Stays null when no branch matches, for example a content-only card or an ad app that
            // fails the install check, so bindExposureData then gets no ext event.
            var exposureEvent: TrackEvent? = null
            // Branch order matters: an app card marked adRecommend takes this path even if it is
            // also a game.
            if (appCard?.adRecommend == true) {
                // A direct ad app gets an exposure event only when its package is installed; any
                // other ad app gets one only when isVersionOutdated reports its verCode as
                // outdated for that package.
                if (if (appCard.isDirectAdApp()) {
                        PackageUtils.isPackageInstalled(appCard.pName)
                    } else {
                        PackageUtils.isVersionOutdated(appCard.verCode, appCard.pName)
                    }
                ) {
                    // Same constructor order as in reportAppRecommendCard, module name first:
                    // module "0", event type "7".
                    exposureEvent = AdExposureEvent("0", "7").apply {
                        // The second argument records whether the app market package is installed
                        // on the device.
                        trackingAppInfo = appCard.toTrackAppInfo(
                            topCardVos.reqId, PackageUtils.isPackageInstalled(
                                "com.hihonor.appmarket"
                            )
                        )
                        // The ad position is one-based here, so the first card (position 0) is
                        // reported as 1. With isSug false, the prefix is "002" on the new result
                        // page and otherwise SearchCallbackHandler.pageIdOf("0").
                        val adPosition = AdPositionUtils.buildAdPosition(
                            null,
                            position + 1,
                            resolveAdPositionPrefix(
                                "0",
                                topCardVos.isNewResultPg,
                                false
                            ),
                            null
                        )
                        // The time is taken at bind time, and the view size is measured from
                        // exposureView as it is laid out at that moment.
                        urlParams = UrlParams(
                            time = System.currentTimeMillis(),
                            channelInfo = adPosition,
                            urls = appCard.trackingURL?.impressions,
                            viewAttr = ViewAttr().also { ViewAttr.measureViewSize(it, exposureView) },
                            commons = appCard.trackingURL?.commons
                        )
                    }
                }
            } else if (appCard?.isGame() == true) {
                // Game app branch: module "0", event type "30", with URL params carrying eventId
                // "30001" and eventType "3".
                exposureEvent = AppTrackingEvent("0", "30").apply {
                    trackingAppInfo = appCard.toGameTrackAppInfo(
                        topCardVos.reqId, PackageUtils.isPackageInstalled(
                            "com.hihonor.appmarket"
                        ), moduleName = "0"
                    )
                    urlParams = appCard.toUrlParams(
                        position = position,
                        eventId = "30001",
                        eventType = "3",
                        moduleName = "0"
                    )
                }
            } else if (gameCard != null) {
                // Reached when the app card is null or is neither an ad nor a game, so a
                // game-center card can be tracked even alongside a plain app card.
                exposureEvent = AppTrackingEvent("0", "30").apply {
                    trackingAppInfo = gameCard.toTrackGameCenterInfo(
                        "0",
                        topCardVos.topCardType,
                        topCardVos.cardSource
                    )
                    // Unlike the ad branch, the time is passed as 0L instead of the current time.
                    urlParams = gameCard.toUrlGameCenterParams(
                        "010",
                        position,
                        "30001",
                        "3",
                        time = 0L
                    )
                }
            }
            // Everything put below lands on the event returned here, so these puts must follow
            // this call.
            val event = bindExposureData(
                "881301120",
                appCard ?: gameCard ?: contentCard,
                ExposureStatusHelper,
                ext = exposureEvent,
                type = 3,
                effectiveType = 273
            )
            // Added only when sysAppUpdate is non-null; otherwise the key is left out entirely
            // instead of being blank.
            topCardVos.sysAppUpdate?.run {
                event.put("sys_app_update", this)
            }
            // The system-label flag needs four things: the new result page, top card type 4, an
            // application card with a package name, and the new page's style being one of the two
            // listed.
            if (topCardVos.isNewResultPg && topCardVos.topCardType == 4
                && topCardVos.applicationCard != null && topCardVos.applicationCard.pName != null
            ) {
                val strStyle = ResultPageController.getStyleCode(true)
                val pck = topCardVos.applicationCard.pName
                // system label only for the listed top card styles
                if (listOf("app_top_card_1001", "app_top_card_1004").contains(strStyle)
                    && ResultPageController.isInBlockList(pck)
                ) {
                    event.put("is_sys_lbl", "1")
                }
            }
            // A brand ad is a type-1 top card whose content card is marked as a brand. The lambda
            // re-reads the wrapper chain on each call and returns null if any link in it is
            // missing.
            val isBrandAd = topCardVos.topCardType == 1 && topCardVos.contentCard?.isBrand == true
            val brandAdSupplier = { topCardVos.contentCard?.brandAdWrapper?.ad }
            event.put("module_name", "0")
            event.put(
                "_eff_id",
                when {
                    // For example, businessId 12, id 5, pName "a.b", name "X" and reqId "r" give
                    // "12|5|a.b|X|r". In a string template, a null part appears as the text null.
                    appCard != null -> "${topCardVos.businessId}|${appCard.id}|${appCard.pName}|${appCard.name}|${topCardVos.reqId}"
                    (topCardVos.topCardType == 2 || topCardVos.topCardType == 3) -> "${topCardVos.businessId}|${topCardVos.recomServiceCard?.content?.firstOrNull()?.title}|${topCardVos.reqId}"
                    else -> "${topCardVos.businessId}|${contentCard?.content?.firstOrNull()?.title}|${topCardVos.reqId}"
                }
            )
            // page_id is written for every card, while comp_id and ux_style below are only written
            // for app cards.
            event.put("page_id", resolvePageId(topCardVos.isNewResultPg))
            if (topCardVos.isApp) {
                event.put("comp_id", resolveCompId(topCardVos.isNewResultPg))
                event.put("ux_style", resolveUxStyle(topCardVos.isNewResultPg))
            }
            event.put("tp_id", "H02")
            // Brand ads report "ad" for both card_id and card_type, and leave the algorithm fields
            // below blank.
            event.put("card_id", if (isBrandAd) "ad" else topCardVos.businessId.toString())
            event.put("card_type", if (isBrandAd) "ad" else topCardVos.topCardType.toString())
            event.put("algo_id", if (isBrandAd) "" else topCardVos.algoId ?: "")
            event.put("algo_trace_id", if (isBrandAd) "" else topCardVos.algoTraceId ?: "")
            event.put(
                "title", when {
                    (topCardVos.topCardType == 2) || (topCardVos.topCardType == 3) -> topCardVos.recomServiceCard?.content?.firstOrNull()?.title
                    // Type 2 and 3 cards are checked first; there is no overlap, because isBrandAd
                    // requires type 1.
                    isBrandAd -> brandAdSupplier()?.title
                    else -> topCardVos.contentCard?.content?.firstOrNull()?.title
                } ?: ""
            )
            event.put("cp_id", if (isBrandAd) "" else topCardVos.cpId ?: "")
            event.put("card_source", if (isBrandAd) "ad" else (topCardVos.cardSource ?: "").toString())
            event.put("access_code", if (isBrandAd) "" else topCardVos.accessCode ?: "")
            event.put("is_support", if (isBrandAd) "" else (topCardVos.isSupport ?: "").toString())
            event.put("is_formal", if (isBrandAd) "" else (topCardVos.isFormal ?: "").toString())
            event.put("event_type", "1")
            // b_request_id and web_req_id both come from the card's bRequestId, while b_round_id
            // is read from the tracker when the card is bound.
            event.put("b_request_id", topCardVos.bRequestId)
            event.put("b_round_id", Tracking.tracker.roundId())
            event.put("b_query", topCardVos.bQuery)
            event.put("b_query_type", topCardVos.bQueryType)
            event.put("web_req_id", topCardVos.bRequestId)
            event.put(
                "link_type",
                topCardVos.applicationCard?.linkType?.toString() ?: ""
            )
            // For type 2 and 3 cards, type and app_name come from the first recommendation
            // content, or are blank when it is missing. app_name is put again below for app cards
            // and brand ads.
            if (topCardVos.topCardType == 2 || topCardVos.topCardType == 3) {
                event.put(
                    "type", topCardVos.recomServiceCard?.content?.getOrNull(
                        0
                    )?.type ?: ""
                )
                event.put(
                    "app_name", topCardVos.recomServiceCard?.content?.getOrNull(
                        0
                    )?.appName ?: ""
                )
            }
            // A brand ad reports its wrapper's own reqId, not the top card's.
            event.put(
                "req_id", if (isBrandAd) {
                    topCardVos.contentCard?.brandAdWrapper?.reqId ?: ""
                } else {
                    topCardVos.reqId
                }
            )
            // The app and ad fields below are only written for app cards or brand ads.
            if (topCardVos.isApp || isBrandAd) {
                event.put(
                    "app_name", if (isBrandAd) {
                        brandAdSupplier()?.brand ?: ""
                    } else {
                        topCardVos.getAppName ?: ""
                    }
                )
                event.put(
                    "package_name", if (isBrandAd) {
                        brandAdSupplier()?.appPackage ?: ""
                    } else {
                        topCardVos.getPkgName ?: ""
                    }
                )
                event.put(
                    "app_type", when (isBrandAd) {
                        true -> ""
                        else -> topCardVos.applicationCard?.appType.toString()
                    }
                )
                event.put(
                    "ad_recommend", when (isBrandAd) {
                        true -> "true"
                        else -> topCardVos.applicationCard?.adRecommend?.toString() ?: ""
                    }
                )
                // Checks the brand ad's package for brand ads and the card's package otherwise,
                // and reports "1" or "0".
                event.put(
                    "is_installed", when (PackageUtils.isPackageInstalled(
                        if (isBrandAd) brandAdSupplier()?.appPackage else topCardVos.getPkgName
                    )) {
                        true -> "1"
                        else -> "0"
                    }
                )
                event.put(
                    "pkg_channel", when (isBrandAd) {
                        true -> ""
                        else -> topCardVos.applicationCard?.pkgChannel?.toString()
                    } ?: ""
                )
                event.put(
                    "sub_channel", when (isBrandAd) {
                        true -> ""
                        else -> topCardVos.applicationCard?.subChannel
                    } ?: ""
                )
                event.put(
                    "ver_code", (when (isBrandAd) {
                        true -> ""
                        else -> topCardVos.getVerCode?.toString()
                    } ?: "")
                )
                // Reports the raw position, unlike the one-based value used in the ad position
                // above.
                event.put("position", (position).toString())
                // Ad identifiers come from the brand ad and its wrapper for brand ads, and from
                // adAppReport for ad-recommended app cards. A brand ad also gets an explicit blank
                // type.
                if (topCardVos.applicationCard?.adRecommend == true || isBrandAd) {
                    if (isBrandAd) {
                        event.put("type", "")
                    }
                    event.put(
                        "ad_id", when (isBrandAd) {
                            true -> brandAdSupplier()?.adId ?: ""
                            else -> topCardVos.applicationCard?.adAppReport?.adId ?: ""
                        }
                    )
                    event.put(
                        "ad_unit_id", when (isBrandAd) {
                            true -> topCardVos.contentCard?.brandAdWrapper?.adUnitId ?: ""
                            else -> topCardVos.applicationCard?.adAppReport?.adUnitId ?: ""
                        }
                    )
                    event.put(
                        "ad_request_id", when (isBrandAd) {
                            true -> brandAdSupplier()?.requestId ?: ""
                            else -> topCardVos.applicationCard?.adAppReport?.adRequestId ?: ""
                        }
                    )
                    event.put(
                        "ad_type", when (isBrandAd) {
                            // Written as a template, so a missing brand ad or adType is reported
                            // as the text null.
                            true -> "${brandAdSupplier()?.adType}"
                            else -> topCardVos.applicationCard?.adAppReport?.adType ?: ""
                        }
                    )
                    event.put(
                        "media_request_id", when (isBrandAd) {
                            true -> ""
                            else -> topCardVos.applicationCard?.adAppReport?.mediaRequestId ?: ""
                        }
                    )
                }
                event.put(
                    "promotion_purpose", when (isBrandAd) {
                        true -> brandAdSupplier()?.promotionPurpose?.toString() ?: ""
                        else -> topCardVos.applicationCard?.promotionPurpose?.toString() ?: ""
                    }
                )
            }
            // For non-brand cards this reads the first recommendation content whatever the card
            // type, and is blank when there is none.
            event.put(
                "sub_type", when (isBrandAd) {
                    true -> ""
                    else -> topCardVos.recomServiceCard?.content?.getOrNull(0)?.subType
                } ?: ""
            )
            event.put("order_status", topCardVos.getOrderStatus ?: "")
            event.put("app_category", topCardVos.getCategoryId ?: "")
            event.put("product_type", topCardVos.getProductType ?: "")
            // data_from separates brand ads ("1") from every other card ("0").
            event.put("data_from", if (isBrandAd) "1" else "0")
            // sub_tp_id "H29" marks the new result page here and in the other reporters.
            if (topCardVos.isNewResultPg) {
                event.put("sub_tp_id", "H29")
            }
        } as? ExposureDatas
    }

    /**
     * Only the first app in cards.apps decides which page is reported. When that list is empty,
     * the flag is null and the old result-page config is used.
     */
    fun reportCardExposure(exposureEvent: String, position: Int, cardData: CardData) {
        val cards = cardData.data
        val cardVos = cards.apps.firstOrNull()
        val isInNewShowPageSearch = cardVos?.isNewResultPg
        Tracking.tracker.track(
            "881301010054", LinkedHashMap<String, String?>().apply {
                put("tp_id", "H02")
                put("module_name", cardData.moduleName)
                put("rec_template_type", cardData.cardStyle)
                put("algo_id", cards.algoId ?: "")
                put("algo_trace_id", cards.algoTraceId ?: "")
                put("req_id", cards.reqId)
                put("ux_style", resolveUxStyle(isInNewShowPageSearch))
                put("page_id", resolvePageId(isInNewShowPageSearch))
                put("comp_id", resolveCompId(isInNewShowPageSearch))
                put("event_type", exposureEvent)
                // The caller's position is reported as change_index.
                put("change_index", position.toString())
                put("sec_package_name", cardData.sourcePkgName)
                // web_req_id comes from the tracker's current requestId, not from the card data.
                put("web_req_id", Tracking.tracker.requestId)
                if (isInNewShowPageSearch == true) {
                    put("sub_tp_id", "H29")
                }
            }
        )
    }

    /**
     * Game app cards are sent as an AppTrackingEvent with eventId "30002", result code "1002" and
     * a reason text. Everything else goes out as an AdExposureEvent. Both are sent through
     * AdTrackerHub.track.
     */
    fun reportAppRecommendCard(
        moduleName: String,
        exposureEventType: String,
        data: CardVos,
        position: Int,
        sourcePkgName: String,
        reqId: String
    ) {
        val cards = data;
        // The else branch also covers a null appCard, in which case trackingAppInfo and commons
        // end up null.
        if (cards.appCard != null && cards.appCard.isGame) {
            val event: TrackEvent = AppTrackingEvent(moduleName, exposureEventType).apply {
                trackingAppInfo = cards.appCard.toGameTrackAppInfo(
                    reqId, moduleName, position,
                    sourcePkgName, cards.linkType
                )
                urlParams = cards.appCard.toUrlParams(
                    eventId = "30002",
                    eventType = "3",
                    resultCode = "1002",
                    resultReason = "return ads exceeds the number of ad slots",
                    moduleName = moduleName
                )
            }
            AdTrackerHub.track(event)
            return
        } else {
            val event: TrackEvent = AdExposureEvent(moduleName, exposureEventType).apply {
                trackingAppInfo = cards.appCard?.toTrackAppInfo(
                    reqId, position, sourcePkgName,
                    cards.linkType
                )
                // The code is exposureEventType unchanged. extPosition is "002" on the new result
                // page and otherwise SearchCallbackHandler.pageIdOf(moduleName).
                urlParams =
                    UrlParams(
                        time = System.currentTimeMillis(),
                        code = exposureEventType.codeOf(),
                        extElementPosition = cards.index,
                        extPosition = moduleName.showCountResolver(cards.isNewResultPg),
                        commons = cards.appCard?.trackingURL?.commons
                    )
            }
            AdTrackerHub.track(event)
        }
    }

    /**
     * A null or false flag selects the old result-page config. The result is blank when pageStyle
     * or appTopCard is missing.
     */
    fun resolveCompId(isInNewShowPageSearch: Boolean?) = if (isInNewShowPageSearch == true) {
        ResultPageController.newResultPageCfg.pageStyle
            ?.appTopCard?.compId ?: ""
    } else {
        ResultPageController.resultPageCfg.pageStyle
            ?.appTopCard?.compId ?: ""
    }

    /**
     * Uses the same new-or-old selection as resolveCompId, and is blank when the chosen config has
     * no pageId.
     */
    fun resolvePageId(isInNewShowPageSearch: Boolean?) = if (isInNewShowPageSearch == true) {
        ResultPageController.newResultPageCfg.pageId
    } else {
        ResultPageController.resultPageCfg.pageId
    } ?: ""

    /** The exposure's status code: its event code ("39" shown as a recommendation, "41" a game). */
    private fun String.codeOf(): String = this

    /** The page the module's cards are counted on (SearchCallbackHandler.pageIdOf); the new result page is "002". */
    private fun String.showCountResolver(isNewResultPg: Boolean): String =
        if (isNewResultPg) NEW_RESULT_PAGE_ID else SearchCallbackHandler.pageIdOf(this)

    /** The page part of a top card's ad position: the result page's id for the module. */
    private fun resolveAdPositionPrefix(moduleName: String, isNewResultPg: Boolean, isSug: Boolean): String =
        if (isNewResultPg && !isSug) NEW_RESULT_PAGE_ID else SearchCallbackHandler.pageIdOf(moduleName)

    /**
     * Shared by showCountResolver and resolveAdPositionPrefix as the page id for the new result
     * page.
     */
    private const val NEW_RESULT_PAGE_ID = "002"

    /**
     * A null flag is passed as false, so it gets the old page's style code.
     */
    fun resolveUxStyle(isInNewShowPageSearch: Boolean?) =
        ResultPageController.getStyleCode(isInNewShowPageSearch ?: false)

    /**
     * The b_* and web_req_id fields come from the tracker's state at call time, not from any card.
     * module_name is always "0". clickType may be null and is stored as is.
     */
    @JvmStatic
    fun reportClickEvent(
        trackerEventId: String,
        clickType: String?,
        reqId: String,
        isInNewShowPageSearch: Boolean?
    ) {
        Tracking.tracker.track(
            trackerEventId, LinkedHashMap<String, String?>().apply {
                put("module_name", "0")
                put("page_id", resolvePageId(isInNewShowPageSearch))
                put("comp_id", resolveCompId(isInNewShowPageSearch))
                put("ux_style", resolveUxStyle(isInNewShowPageSearch))
                put("tp_id", "H02")
                put("click_type", clickType)
                put("b_request_id", Tracking.tracker.requestId)
                put("b_round_id", Tracking.tracker.roundId())
                put("b_query", Tracking.tracker.query)
                put("b_query_type", Tracking.tracker.queryType)
                put("web_req_id", Tracking.tracker.requestId)
                put("req_id", reqId)
                if (isInNewShowPageSearch == true) {
                    put("sub_tp_id", "H29")
                }
            }
        )
    }

    /**
     * Always reports against the old result page, which gives the same values as passing a null
     * flag to reportClickEvent.
     */
    @JvmStatic
    fun reportClickDefault(
        trackEventId: String,
        clickType: String,
        reqId: String
    ) = reportClickEvent(trackEventId, clickType, reqId, false)
}
