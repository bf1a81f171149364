/*
 * Builds and sends the analytics and ad-tracking payloads for search result cards: secondary
 * cards, app and game cards, and tag cards. Exposure methods attach data to a card view's exposure
 * holder through bindExposureData, so the event fires later through that holder. Click and
 * tag-exposure methods send a key/value map right away through Tracking.tracker. The card-tracking
 * methods build AdExposureEvent or AppTrackingEvent objects and hand them to AdTrackerHub. Every
 * method reads shared state at call time: ResultPageController's page configs and keywords,
 * SearchTrackUtil.trackDisabled and the tracker's webReqId.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.launch
import com.hihonor.search.feature.mainpage.data.remote.model.CardVos
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toGameTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlParams
import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams
import com.hihonor.search.feature.mainpage.domain.logic.business.db.entity.ViewAttr
import com.hihonor.search.widget.exposure.ExposureDatas
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout

object CardReporter {

    /**
     * Binds exposure data for a secondary card to the exposure view found inside exposureLayout.
     * The fixed event id, type 2 and effectiveType 257 go to bindExposureData, and the card's
     * tracking keys are then written into the returned object.
     */
    @JvmStatic
    fun reportSecCardExposure(
        exposureLayout: ExposureLinearLayout,
        itemInfo: ItemInfo,
        columnId: String
    ) {
        // If the found view has no exposure data holder, the let block is skipped and nothing is
        // bound or reported.
        exposureLayout.findExposureView().exposureData()?.let { data ->
            data.bindExposureData(
                eventId = "881301010051",
                data = itemInfo,
                status = ExposureStatusHelper,
                type = 2,
                effectiveType = 257,
            ).apply {
                this["tp_id"] = "H02"
                // The sub id is filled only while SearchTrackUtil.trackDisabled is true. For
                // example, columnId "12" gives "H31", any other column gives "H32", and when the
                // flag is false the value is "".
                this["sub_tp_id"] = if (SearchTrackUtil.trackDisabled) {
                    if (columnId == "12") "H31" else "H32"
                } else ""
                this["module_name"] = columnId
                // Column "12" takes the default keyword and every other column takes the current
                // page keyword. Both are read from ResultPageController when this method runs.
                this["rec_template_type"] =
                    if (columnId == "12") ResultPageController.defaultKeyword
                    else ResultPageController.pageKeyword
                // When secCardData is null, algo_id, algo_trace_id and req_id all fall back to "",
                // so all three keys are always present.
                this["algo_id"] = itemInfo.secCardData?.algoId ?: ""
                this["algo_trace_id"] = itemInfo.secCardData?.algoTraceId ?: ""
                this["req_id"] = itemInfo.secCardData?.reqNonce ?: ""
                this["ux_style"] = ""
                // This method always uses the old result-page config for page_id, with ux_style
                // and comp_id left empty. It never checks isNewResultPg, unlike the app-card
                // paths.
                this["page_id"] = ResultPageController.resultPageCfg.pageId.orEmpty()
                this["comp_id"] = ""
                // webReqId is read when the data is bound, not when the exposure later fires.
                this["web_req_id"] = Tracking.tracker.webReqId
            }
        }
    }

    /**
     * Binds exposure data for an app or game card to the view and returns it cast to
     * ExposureDatas. A third-party event is attached as ext: an ad event for eligible ad cards, an
     * AppTrackingEvent for game-flagged cards, or nothing otherwise. The common analytics keys are
     * then written.
     */
    @JvmStatic
    fun bindAppCardExposure(
        appData: AppCardData,
        view: View,
        position: Int,
        moduleName: String
    ): ExposureDatas? {
        // itemVo, isAd and reqId are captured once so that the ext event and the keyed fields
        // below share the same request id and ad flag.
        val itemVo = appData.cardVos
        val isAd = itemVo.isAd
        val reqId = appData.info.secCardData?.reqNonce ?: ""
        val exposureView = view.findExposureView()
        // With no exposure data holder on the found view, the method returns null before any event
        // object is built.
        val data = exposureView.exposureData() ?: return null
        // The data is bound whatever its type; only ExposureDatas instances are returned
        data.bindExposureData(
            eventId = "881301010052",
            data = itemVo,
            status = ExposureStatusHelper,
            ext = when {
                // 广告卡片曝光
                itemVo.appCard?.isAdRecommend == true -> {
                    // The branch condition has just checked appCard?.isAdRecommend == true, which
                    // can only hold when appCard was non-null.
                    val adApp = itemVo.appCard!!
                    // && binds tighter than ||, so this reads as (direct ad app and package
                    // installed) or (not direct and installed version outdated). A direct ad app
                    // that is not installed fails the test, so ext becomes null while the base
                    // exposure data is still bound.
                    if (adApp.isDirectAdApp() &&
                        PackageUtils.isPackageInstalled(adApp.pName) ||
                        !adApp.isDirectAdApp() &&
                        PackageUtils.isVersionOutdated(adApp.verCode, adApp.pName)
                    ) {
                        // The ad event is tagged with the card's module name as its column and the
                        // fixed event code "7".
                        AdExposureEvent(
                            columnNo = moduleName,
                            eventCode = "7",
                        ).apply {
                            // The ad app's tracking info carries the captured reqId plus the
                            // card's change index, source package and link type.
                            trackingAppInfo = adApp.toTrackAppInfo(
                                reqId = reqId,
                                changeIndex = itemVo.changeIdx,
                                secPackageName = itemVo.sourcePkgName,
                                linkType = itemVo.linkType
                            )
                            // System.currentTimeMillis() is evaluated here, at bind time, so the
                            // event carries the time the view was bound rather than the time the
                            // exposure fires.
                            urlParams = UrlParams(
                                time = System.currentTimeMillis(),
                                ext = AppLog.buildPositionInfo(
                                    null,
                                    position + 1,
                                    PageCodes.resolvePageCode(moduleName, itemVo.isNewResultPg, false),
                                    null
                                ),
                                viewAttr = ViewAttr().apply {
                                    // The fresh ViewAttr is filled from the card view while the
                                    // exposure data is being bound.
                                    ViewAttr.measureViewSize(this, view)
                                },
                                urls = adApp.trackingURL?.impressions,
                                commons = adApp.trackingURL?.commons,
                            )
                        }
                    } else null
                }
                // 普通游戏卡片曝光
                itemVo.isGame && itemVo.appType == "111" -> {
                    // This branch is reached only for non-ad-recommend cards flagged as games
                    // whose appType is "111". Such cards read from gameCard rather than appCard.
                    val gameCard = itemVo.gameCard
                    AppTrackingEvent(
                        columnNo = moduleName,
                        eventCode = "30",
                    ).apply {
                        // A null gameCard leaves both trackingAppInfo and urlParams null, but the
                        // event itself is still attached.
                        trackingAppInfo = gameCard?.let {
                            it.toGameTrackAppInfo(
                                reqId = reqId,
                                moduleName = moduleName,
                                changeIndex = itemVo.changeIdx,
                                secPackageName = itemVo.sourcePkgName,
                                linkType = itemVo.linkType
                            )
                        }
                        // Impression URLs come from the game card's impTrackUrl, converted with
                        // toUrlList. A null anywhere in the chain passes null urls.
                        urlParams = itemVo.gameCard?.let {
                            it.toUrlParams(
                                position = position,
                                eventId = "30001",
                                eventType = "0",
                                resultCode = "SUCCESS",
                                urls = itemVo.gameCard?.commonTrackUrl?.impTrackUrl?.toUrlList(),
                                moduleName = moduleName,
                            )
                        }
                    }
                }
                // 普通应用卡片曝光
                itemVo.isGame -> {
                    // Game-flagged cards whose appType is not "111" fall through to here. Because
                    // the "111" case is tested first, the order of these when branches decides
                    // which card object is used.
                    AppTrackingEvent(
                        columnNo = moduleName,
                        eventCode = "30",
                    ).apply {
                        // The game-style track info is built from appCard here. A null appCard
                        // leaves trackingAppInfo null.
                        trackingAppInfo = itemVo.appCard?.let {
                            it.toGameTrackAppInfo(
                                reqId = reqId,
                                moduleName = moduleName,
                                changeIndex = itemVo.changeIdx,
                                secPackageName = itemVo.sourcePkgName,
                                linkType = itemVo.linkType
                            )
                        }
                        // Unlike the "111" branch, this one sends eventType "3", no resultCode and
                        // no explicit urls.
                        urlParams = itemVo.appCard?.let {
                            it.toUrlParams(
                                position = position,
                                eventId = "30001",
                                eventType = "3",
                                moduleName = moduleName,
                            )
                        }
                    }
                }
                else -> null
            },
            type = 2,
            effectiveType = 273
        ).apply {
            // The effect id is a plain concatenation with no separators. For example, module "12",
            // package "p", position 3 and an empty reqId give "12p3".
            this["_eff_id"] = moduleName + itemVo.pkgName() + position + reqId
            this["tp_id"] = "H02"
            // Same rule as in reportSecCardExposure, plus module "0" mapping to "H29" while
            // trackDisabled is true.
            this["sub_tp_id"] = if (SearchTrackUtil.trackDisabled) {
                when (moduleName) {
                    "12" -> "H31"
                    "0" -> "H29"
                    else -> "H32"
                }
            } else ""
            this["module_name"] = moduleName
            // Module "0" uses the card's own recTemplate. "12" and all other modules use the
            // controller keywords.
            this["rec_template_type"] = when (moduleName) {
                "12" -> ResultPageController.defaultKeyword
                "0" -> itemVo.recTemplate
                else -> ResultPageController.pageKeyword
            }
            this["algo_id"] = appData.info.secCardData?.algoId ?: ""
            this["algo_trace_id"] = appData.info.secCardData?.algoTraceId ?: ""
            this["req_id"] = reqId
            this["web_req_id"] = Tracking.tracker.webReqId
            this["data_from"] = "2"
            // A null linkType becomes "" rather than the text "null", because of the ?. call
            // followed by the elvis operator.
            this["link_type"] = itemVo.linkType?.toString() ?: ""
            this["title"] = itemVo.name.orEmpty()
            this["app_type"] = itemVo.appType.toString()
            this["app_name"] = itemVo.name.orEmpty()
            this["package_name"] = itemVo.pkgName().toString()
            // The elvis operator runs before toString, so a missing appCard or pkgChannel is sent
            // as "".
            this["pkg_channel"] = (itemVo.appCard?.pkgChannel ?: "").toString()
            this["sub_channel"] = itemVo.appCard?.subChannel.orEmpty()
            this["ver_code"] = (itemVo.verCode ?: "").toString()
            this["change_index"] = itemVo.changeIdx.toString()
            this["sec_package_name"] = itemVo.sourcePkgName.toString()
            this["position"] = position.toString()
            this["ad_recommend"] = itemVo.isAd.toString()
            // The six ad fields are added only for ad cards, so non-ad payloads lack these keys
            // entirely instead of carrying empty values.
            if (isAd) {
                this["ad_id"] = itemVo.appCard?.adAppReport?.adId.orEmpty()
                this["ad_unit_id"] = itemVo.appCard?.adAppReport?.adUnitId.orEmpty()
                this["ad_request_id"] = itemVo.appCard?.adAppReport?.adRequestId.orEmpty()
                this["ad_type"] = itemVo.appCard?.adAppReport?.adType.orEmpty()
                this["media_request_id"] = itemVo.appCard?.adAppReport?.mediaRequestId.orEmpty()
                this["promotion_purpose"] = (itemVo.appCard?.promotionPurpose ?: "").toString()
            }
            this["order_status"] = itemVo.orderStatus ?: ""
            this["app_category"] = (itemVo.category ?: "").toString()
            // appType "111" maps to "7" when gameCard.appStatus is "0" and to "0" otherwise. For
            // other types, a null appCard makes the nullable chain's toString produce the text
            // "null".
            this["product_type"] = if (itemVo.appType == "111") {
                if (itemVo.gameCard?.appStatus == "0") "7" else "0"
            } else itemVo.appCard?.productType.toString()
            // New result pages take page_id, ux_style and comp_id from newResultPageCfg's app top
            // card style. Otherwise the old config is used.
            if (itemVo.isNewResultPg) {
                val newPageCfg = ResultPageController.newResultPageCfg
                this["page_id"] = newPageCfg.pageId.orEmpty()
                this["ux_style"] =
                    newPageCfg.pageStyle?.appTopCard?.styleCode.orEmpty()
                this["comp_id"] =
                    newPageCfg.pageStyle?.appTopCard?.compId.orEmpty()
            } else {
                ResultPageController.resultPageCfg.let { it ->
                    this["page_id"] = it.pageId.orEmpty()
                    // On the old page only module "0" gets the fixed ux_style and the top-card
                    // comp id. Every other module gets empty strings, so the keys are always
                    // present.
                    if (moduleName == "0") {
                        this["ux_style"] = "app_top_card_1001"
                        this["comp_id"] = it.pageStyle?.appTopCard?.compId.orEmpty()
                    } else {
                        this["ux_style"] = ""
                        this["comp_id"] = ""
                    }
                }

            }
        }
        // The exposure data was already filled in place above, whatever its type.
        return data as? ExposureDatas
    }

    /**
     * Sends a card click event immediately through the tracker. It uses the same key rules as
     * bindAppCardExposure plus click_type, but has no third-party ext event and no _eff_id. The
     * LinkedHashMap keeps keys in insertion order.
     */
    @JvmStatic
    fun reportCardClickEvent(
        appData: AppCardData,
        clickType: String,
        position: Int,
        moduleName: String
    ) {
        val itemVo = appData.cardVos
        val isAd = itemVo.isAd
        // One tracker reference is used both for sending and for reading webReqId.
        val tracker = Tracking.tracker
        tracker.track(
            "881301010053",
            LinkedHashMap<String, Any?>().apply {
                this["tp_id"] = "H02"
                this["sub_tp_id"] = if (SearchTrackUtil.trackDisabled) {
                    when (moduleName) {
                        "12" -> "H31"
                        "0" -> "H29"
                        else -> "H32"
                    }
                } else ""
                this["module_name"] = moduleName
                this["rec_template_type"] = when (moduleName) {
                    "12" -> ResultPageController.defaultKeyword
                    "0" -> itemVo.recTemplate
                    else -> ResultPageController.pageKeyword
                }
                this["algo_id"] = appData.info.secCardData?.algoId ?: ""
                this["algo_trace_id"] = appData.info.secCardData?.algoTraceId ?: ""
                // reqId is read straight from secCardData here, giving "" when it is null, as in
                // the exposure path.
                this["req_id"] = appData.info.secCardData?.reqNonce ?: ""
                this["web_req_id"] = tracker.webReqId
                this["data_from"] = "2"
                this["link_type"] = itemVo.linkType?.toString() ?: ""
                this["title"] = itemVo.name.orEmpty()
                this["app_type"] = itemVo.appType.toString()
                this["app_name"] = itemVo.name.orEmpty()
                this["package_name"] = itemVo.pkgName().toString()
                this["pkg_channel"] = (itemVo.appCard?.pkgChannel ?: "").toString()
                this["sub_channel"] = itemVo.appCard?.subChannel.orEmpty()
                this["ver_code"] = (itemVo.verCode ?: "").toString()
                this["change_index"] = itemVo.changeIdx.toString()
                this["sec_package_name"] = itemVo.sourcePkgName.toString()
                this["position"] = position.toString()
                // clickType is passed through unchanged from the caller.
                this["click_type"] = clickType
                this["ad_recommend"] = itemVo.isAd.toString()
                if (isAd) {
                    this["ad_id"] = itemVo.appCard?.adAppReport?.adId.orEmpty()
                    this["ad_unit_id"] = itemVo.appCard?.adAppReport?.adUnitId.orEmpty()
                    this["ad_request_id"] = itemVo.appCard?.adAppReport?.adRequestId.orEmpty()
                    this["ad_type"] = itemVo.appCard?.adAppReport?.adType.orEmpty()
                    this["media_request_id"] = itemVo.appCard?.adAppReport?.mediaRequestId.orEmpty()
                    this["promotion_purpose"] = (itemVo.appCard?.promotionPurpose ?: "").toString()
                }
                this["order_status"] = itemVo.orderStatus ?: ""
                this["app_category"] = (itemVo.category ?: "").toString()
                this["product_type"] = if (itemVo.appType == "111") {
                    if (itemVo.gameCard?.appStatus == "0") "7" else "0"
                } else itemVo.appCard?.productType.toString()
                // New result pages fill all three page keys. On the old page, ux_style and comp_id
                // are added only for module "0", so for other modules these keys are absent from
                // the click map, whereas the exposure path writes them as "".
                if (itemVo.isNewResultPg) {
                    val newPageCfg = ResultPageController.newResultPageCfg
                    this["page_id"] = newPageCfg.pageId.orEmpty()
                    this["ux_style"] =
                        newPageCfg.pageStyle?.appTopCard?.styleCode.orEmpty()
                    this["comp_id"] =
                        newPageCfg.pageStyle?.appTopCard?.compId ?: ""
                } else {
                    ResultPageController.resultPageCfg.let { it ->
                        this["page_id"] = it.pageId.orEmpty()
                        if (moduleName == "0") {
                            this["ux_style"] = "app_top_card_1001"
                            this["comp_id"] = it.pageStyle?.appTopCard?.compId ?: ""
                        }
                    }
                }
            }
        )
    }

    /**
     * Sends an impression to AdTrackerHub.reporter for a recommended card. Ad cards use
     * AdExposureEvent with code "38", and game-flagged cards use AppTrackingEvent with code "34".
     * Any other card sends nothing. The eventId argument serves as both the column number and the
     * key for resolving the page code.
     */
    @JvmStatic
    fun sendCardImpressionTrack(
        recData: CardVos,
        itemInfo: ItemInfo,
        eventId: String,
        position: Int,
    ) {
        // isAd is tested first, so a card that is both ad and game goes down the ad branch.
        if (recData.isAd) {
            AdTrackerHub.reporter.report(
                event = AdExposureEvent(
                    columnNo = eventId,
                    eventCode = "38",
                ).apply {
                    // Here changeIndex is the given position, not the card's changeIdx as in the
                    // bind path. A null appCard gives null track info.
                    trackingAppInfo = recData.appCard?.toTrackAppInfo(
                        reqId = itemInfo.secCardData?.reqNonce.orEmpty(),
                        changeIndex = position,
                        secPackageName = recData.sourcePkgName,
                        linkType = recData.linkType
                    )
                    // Every impression branch sends eventType "1", code "10014", extDpType 3 and a
                    // timestamp taken at call time. The ad and non-"111" branches use appCard's
                    // common URLs, while the "111" branch uses the game card's impression URLs.
                    urlParams = UrlParams(
                        time = System.currentTimeMillis(),
                        eventType = "1",
                        code = "10014",
                        extComponentPosition = PageCodes.resolvePageCode(eventId, false, false),
                        urls = recData.appCard?.trackingURL?.commons,
                        extDpType = 3,
                    )
                    reportType = 1
                }
            )
        } else if (recData.isGame) {
            // Within game cards, appType "111" selects gameCard and any other type selects appCard
            // for both the track info and the URLs.
            if (recData.appType == "111") {
                AdTrackerHub.reporter.report(
                    event = AppTrackingEvent(
                        columnNo = eventId,
                        eventCode = "34",
                    ).apply {
                        // A null gameCard leaves trackingAppInfo null, but the event is still
                        // reported.
                        trackingAppInfo = recData.gameCard?.toGameTrackAppInfo(
                            reqId = itemInfo.secCardData?.reqNonce.orEmpty(),
                            moduleName = eventId,
                            changeIndex = position,
                            secPackageName = recData.sourcePkgName,
                            linkType = recData.linkType
                        )
                        urlParams = UrlParams(
                            time = System.currentTimeMillis(),
                            eventType = "1",
                            code = "10014",
                            extComponentPosition = PageCodes.resolvePageCode(eventId, false, false),
                            urls = recData.gameCard?.commonTrackUrl?.impTrackUrl?.toUrlList(),
                            extDpType = 3,
                        )
                        reportType = 1
                    }
                )
            } else {
                AdTrackerHub.reporter.report(
                    event = AppTrackingEvent(
                        columnNo = eventId,
                        eventCode = "34",
                    ).apply {
                        // The app card goes through the game-style conversion, with eventId passed
                        // as the module name.
                        trackingAppInfo = recData.appCard?.toGameTrackAppInfo(
                            reqId = itemInfo.secCardData?.reqNonce.orEmpty(),
                            moduleName = eventId,
                            changeIndex = position,
                            secPackageName = recData.sourcePkgName,
                            linkType = recData.linkType
                        )
                        urlParams = UrlParams(
                            time = System.currentTimeMillis(),
                            eventType = "1",
                            code = "10014",
                            extComponentPosition = PageCodes.resolvePageCode(eventId, false, false),
                            urls = recData.appCard?.trackingURL?.commons,
                            extDpType = 3,
                        )
                        reportType = 1
                    }
                )
            }
        }
    }

    /**
     * Sends a click to AdTrackerHub.reporter for a recommended card, with the same three-way split
     * as sendCardImpressionTrack. columnId supplies the column and page code, and recData.index
     * supplies the element position.
     */
    @JvmStatic
    fun sendCardClickTrack(
        recData: CardVos,
        itemInfo: ItemInfo,
        eventId: String,
        columnId: String,
        position: Int,
    ) {
        if (recData.isAd) {
            // Only the ad branch uses the caller's eventId as the event code and floor code. Both
            // game branches hard-code "41".
            AdTrackerHub.reporter.report(
                event = AdExposureEvent(
                    columnNo = columnId,
                    eventCode = eventId,
                ).apply {
                    trackingAppInfo = recData.appCard?.toTrackAppInfo(
                        reqId = itemInfo.secCardData?.reqNonce.orEmpty(),
                        changeIndex = position,
                        secPackageName = recData.sourcePkgName,
                        linkType = recData.linkType
                    )
                    // The ad click carries no eventType, eventId or extDpType, unlike the game
                    // branches below.
                    urlParams = UrlParams(
                        time = System.currentTimeMillis(),
                        code = SearchTrackUtil.getFloorCode(eventId),
                        extElementPosition = recData.index,
                        extComponentPosition = PageCodes.resolvePageCode(columnId, false, false),
                        urls = recData.appCard?.trackingURL?.commons
                    )
                    reportType = 1
                }
            )
        } else if (recData.isGame) {
            if (recData.appType == "111") {
                AdTrackerHub.reporter.report(
                    event = AppTrackingEvent(
                        columnNo = columnId,
                        eventCode = "41",
                    ).apply {
                        trackingAppInfo = recData.gameCard?.toGameTrackAppInfo(
                            reqId = itemInfo.secCardData?.reqNonce.orEmpty(),
                            moduleName = columnId,
                            changeIndex = position,
                            secPackageName = recData.sourcePkgName,
                            linkType = recData.linkType
                        )
                        // Game click URLs come from the impression track URL list, with fixed
                        // eventId "30002" and floor code resolved from "41".
                        urlParams = UrlParams(
                            time = System.currentTimeMillis(),
                            code = SearchTrackUtil.getFloorCode("41"),
                            extElementPosition = recData.index,
                            extComponentPosition = PageCodes.resolvePageCode(columnId, false, false),
                            urls = recData.gameCard?.commonTrackUrl?.impTrackUrl?.toUrlList(),
                            eventId = "30002",
                            extDpType = 3,
                        )
                        reportType = 1
                    }
                )
            } else {
                AdTrackerHub.reporter.report(
                    event = AppTrackingEvent(
                        columnNo = columnId,
                        eventCode = "41",
                    ).apply {
                        trackingAppInfo = recData.appCard?.toGameTrackAppInfo(
                            reqId = itemInfo.secCardData?.reqNonce.orEmpty(),
                            moduleName = columnId,
                            changeIndex = position,
                            secPackageName = recData.sourcePkgName,
                            linkType = recData.linkType
                        )
                        // Same payload as the "111" branch, except that the URLs come from
                        // appCard's common tracking URLs.
                        urlParams = UrlParams(
                            time = System.currentTimeMillis(),
                            code = SearchTrackUtil.getFloorCode("41"),
                            extElementPosition = recData.index,
                            extComponentPosition = PageCodes.resolvePageCode(columnId, false, false),
                            urls = recData.appCard?.trackingURL?.commons,
                            eventId = "30002",
                            extDpType = 3,
                        )
                        reportType = 1
                    }
                )
            }
        }
    }

    /**
     * Dispatches an app-card event by eventId. "40004" runs through the switch-gated asynchronous
     * reporter, while "40001", "40002", "40005" and "40006" send an AppTrackingEvent with code
     * "31" through AdTrackerHub.track. Any other id is ignored. adSource is used only by "40004".
     */
    @JvmStatic
    fun reportAppCardEvent(
        appData: AppCardData,
        clickType: String,
        position: Int,
        eventId: String,
        moduleName: String,
        adSource: ((Any?, Any?) -> Any?)?,
    ) {
        val itemVo = appData.cardVos
        // appCard may be null. Every use below goes through a safe call, so a null card yields an
        // event with null track info and URL parameters.
        val appCard = itemVo.appCard
        val reqId = appData.info.secCardData?.reqNonce.orEmpty()
        when (eventId) {
            "40004" -> {
                // Id 40004 is reported asynchronously on the app-wide scope, and only when a
                // switch config exists and is enabled. With no config it is dropped without
                // calling adSource.
                val config = ReportSwitchManager.instance.getSwitch()
                if (config != null && config.isEnabled) {
                    // A null adSource is replaced with a no-op lambda, so the reporter always
                    // receives a callable. The fixed event type "4" is passed alongside clickType.
                    val reporter = TrackingReporter(
                        moduleName, adSource ?: { _, _ -> }, appCard, reqId, appData, position, eventId,
                        "4", clickType
                    )
                    // The launch does not wait for the report, so this method returns before
                    // reporter.report() runs.
                    AppCoroutineScope.scope.launch { reporter.report() }
                }
            }

            "40001" -> {
                // resultCode "0" and resultReason "SUCCESS" are sent with event type "4" and the
                // caller's eventId.
                AdTrackerHub.track(
                    AppTrackingEvent(
                        columnNo = moduleName,
                        eventCode = "31",
                    ).apply {
                        trackingAppInfo = appCard?.toGameTrackAppInfo(
                            reqId = reqId,
                            moduleName = moduleName,
                            changeIndex = itemVo.changeIdx,
                            secPackageName = itemVo.sourcePkgName,
                            linkType = itemVo.linkType
                        )
                        urlParams = appCard?.toUrlParams(
                            position = position,
                            eventId = eventId,
                            eventType = "4",
                            resultCode = "0",
                            resultReason = "SUCCESS",
                            clickType = clickType,
                            moduleName = moduleName,
                        )
                    }
                )
            }

            "40002",
            "40005",
            "40006" -> {
                // These three ids build exactly the same event as "40001". Only the eventId value
                // passed into the URL parameters differs.
                AdTrackerHub.track(
                    AppTrackingEvent(
                        columnNo = moduleName,
                        eventCode = "31",
                    ).apply {
                        trackingAppInfo = appCard?.toGameTrackAppInfo(
                            reqId = reqId,
                            moduleName = moduleName,
                            changeIndex = itemVo.changeIdx,
                            secPackageName = itemVo.sourcePkgName,
                            linkType = itemVo.linkType
                        )
                        urlParams = appCard?.toUrlParams(
                            position = position,
                            eventId = eventId,
                            eventType = "4",
                            resultCode = "0",
                            resultReason = "SUCCESS",
                            clickType = clickType,
                            moduleName = moduleName,
                        )
                    }
                )
            }

            else -> {}
        }
    }

    /**
     * The game-card counterpart of reportAppCardEvent, with the same id dispatch. It reads
     * gameCard, sends eventType "0" with resultCode "SUCCESS", and adds the game card's
     * click-track URLs. "40004" launches gameCard.trackClick instead of a TrackingReporter.
     */
    @JvmStatic
    fun reportGameCardEvent(
        appData: AppCardData,
        clickType: String,
        position: Int,
        eventId: String,
        moduleName: String,
        adSource: ((Any?, Any?) -> Any?)?,
    ) {
        val itemVo = appData.cardVos
        val gameCard = itemVo.gameCard
        val reqId = appData.info.secCardData?.reqNonce.orEmpty()
        when (eventId) {
            "40001" -> {
                AdTrackerHub.track(
                    AppTrackingEvent(
                        columnNo = moduleName,
                        eventCode = "31",
                    ).apply {
                        trackingAppInfo = gameCard?.toGameTrackAppInfo(
                            reqId = reqId,
                            moduleName = moduleName,
                            changeIndex = itemVo.changeIdx,
                            secPackageName = itemVo.sourcePkgName,
                            linkType = itemVo.linkType
                        )
                        // The arguments of a safe call are evaluated only when gameCard is
                        // non-null, so gameCard.commonTrackUrl needs no extra null check here.
                        urlParams = gameCard?.toUrlParams(
                            position = position,
                            eventId = eventId,
                            eventType = "0",
                            resultCode = "SUCCESS",
                            clickType = clickType,
                            urls = gameCard.commonTrackUrl?.clickTrackUrl?.toUrlList(),
                            moduleName = moduleName,
                        )
                    }
                )
            }

            "40004" -> {
                // Same gate as the app path: with no switch config, or a disabled one, the click
                // is dropped without calling adSource.
                val config = ReportSwitchManager.instance.getSwitch()
                if (config != null && config.isEnabled) {
                    // trackClick runs later on the app-wide coroutine scope, after this method has
                    // returned.
                    AppCoroutineScope.scope.launch {
                        gameCard.trackClick(
                            moduleName, adSource ?: { _, _ -> }, reqId, appData, position,
                            eventId, clickType)
                    }
                }
            }

            "40002",
            "40005",
            "40006"
                -> {
                // Identical to the "40001" payload apart from the eventId value the caller passes
                // through.
                AdTrackerHub.track(
                    AppTrackingEvent(
                        columnNo = moduleName,
                        eventCode = "31",
                    ).apply {
                        trackingAppInfo = gameCard?.toGameTrackAppInfo(
                            reqId = reqId,
                            moduleName = moduleName,
                            changeIndex = itemVo.changeIdx,
                            secPackageName = itemVo.sourcePkgName,
                            linkType = itemVo.linkType
                        )
                        urlParams = gameCard?.toUrlParams(
                            position = position,
                            eventId = eventId,
                            eventType = "0",
                            resultCode = "SUCCESS",
                            clickType = clickType,
                            urls = gameCard.commonTrackUrl?.clickTrackUrl?.toUrlList(),
                            moduleName = moduleName,
                        )
                    }
                )
            }

            else -> {}
        }
    }

    /**
     * Sends a tag-card exposure immediately through the tracker rather than binding it to a view.
     * The map is built with mapOf, which keeps keys in insertion order. The caller supplies the
     * template type, the event type and the position that becomes change_index.
     */
    @JvmStatic
    fun reportTagCardExposure(
        itemInfo: ItemInfo,
        columnId: String,
        position: Int,
        recTemplate: String,
        eventType: String,
    ) {
        // The same tracker instance supplies both the send call and webReqId.
        val tracker = Tracking.tracker
        tracker.track(
            "881301010054",
            mapOf(
                "tp_id" to "H02",
                "sub_tp_id" to if (SearchTrackUtil.trackDisabled) {
                    // Only "12" maps to "H31". Every other column, including "0", maps to "H32"
                    // while trackDisabled is true.
                    when (columnId) {
                        "12" -> "H31"
                        else -> "H32"
                    }
                } else "",
                "module_name" to columnId,
                "rec_template_type" to recTemplate,
                "algo_id" to (itemInfo.secCardData?.algoId ?: ""),
                "algo_trace_id" to (itemInfo.secCardData?.algoTraceId ?: ""),
                "req_id" to (itemInfo.secCardData?.reqNonce ?: ""),
                "ux_style" to "",
                "page_id" to ResultPageController.resultPageCfg.pageId.orEmpty(),
                "comp_id" to "",
                "event_type" to eventType,
                "change_index" to position.toString(),
                "sec_package_name" to when (columnId) {
                    "12" -> itemInfo.appInfo?.pkgName.orEmpty()
                    else -> itemInfo.gameInfo?.packageName.orEmpty()
                },
                "web_req_id" to tracker.webReqId,
            )
        )
    }
}
