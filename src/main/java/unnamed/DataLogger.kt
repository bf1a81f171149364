/*
 * Builds tracking fields for items in the recommend area and sends them. reportExposure writes a
 * field map into the exposure data found from an item's view, under event 881301167.
 * reportCommonEvent builds nearly the same map and reports it at once as event 881301106.
 * reportClick forwards app-shop and game-center clicks to AdTrackerHub, and reportAdExposure
 * reports ads whose exposureStatus is still false. The private MatchData extensions give order
 * status, category and product type for each item kind, and no method keeps state between calls.
 */
package unnamed

import android.view.View
import com.hihonor.search.feature.mainpage.data.local.model.ActivityItemData
import com.hihonor.search.feature.mainpage.data.local.model.AppItemData
import com.hihonor.search.feature.mainpage.data.local.model.AppServiceItemData
import com.hihonor.search.feature.mainpage.data.local.model.ExpAppShopItemData
import com.hihonor.search.feature.mainpage.data.local.model.ExpGameCenterItemData
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData
import com.hihonor.search.feature.mainpage.data.local.model.MatchData
import com.hihonor.search.feature.mainpage.data.local.model.RecommendADItemData
import com.hihonor.search.feature.mainpage.data.remote.model.toGameTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toTrackGameCenterInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlGameCenterParams
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlParams
import com.hihonor.search.feature.mainpage.data.remote.model.firstCategoryId
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView

/**
 * Holds no fields, so every value comes from the arguments or is read from global helpers such as
 * Tracking.tracker, RecommendCardHelper and CidResolver at call time.
 */
object DataLogger {

    /** Logs the items a floor showed for the last query under [tag]: how many and of which kinds. */
    fun log(tag: String, items: List<MatchData>) {
        LogUtils.i(tag, "shown ${items.size}: ${items.joinToString { it.javaClass.simpleName }}")
    }

    /**
     * Nothing is bound when the view found from view has no exposure data. itemPosition is sent as
     * item_pos verbatim, but the URL params parse it with toIntOrNull, so a position such as "3"
     * gives 3 there while "a" gives null.
     */
    @JvmStatic
    fun reportExposure(
        data: MatchData, view: View,
        itemPosition: String, packageName: String,
        uxStyle: String?, floorPos: Int?, itemCount: Int
    ) {
        view.findExposureView().exposureData()?.let { exposureData ->
            exposureData.bindExposureData(
                eventId = "881301167",
                data = data,
                status = ExposureStatusHelper,
                areaPercent = AppConfig.instance.swItemExposurePixel,
                ext = if (data is ExpAppShopItemData) {
                    // ext is built only for app-shop and game-center items; an app-shop item gets
                    // one only when its appInfo exists and isGame() is true, so a non-game app
                    // binds a null ext.
                    data.appInfo?.run {
                        takeIf { it.isGame() }?.let {
                            AppTrackingEvent(
                                "4", "30"
                            ).apply {
                                // isHnMarket is true when the package com.hihonor.appmarket is
                                // installed at the time of this call.
                                trackingAppInfo = toGameTrackAppInfo(
                                    isHnMarket = PackageUtils.isPackageInstalled("com.hihonor.appmarket")
                                )
                                // Exposure uses event 30001 with type 3, while reportClick sends
                                // the caller's eventId with type 4 for the same item kinds.
                                urlParams = data.appInfo?.toUrlParams(
                                    position = itemPosition.toIntOrNull(),
                                    eventId = "30001",
                                    eventType = "3"
                                )
                            }
                        }
                    }
                } else if (data is ExpGameCenterItemData) {
                    AppTrackingEvent(
                        "4", "30"
                    ).apply {
                        // With a null gameInfo, trackingAppInfo and urlParams both stay null, but
                        // the event is still created and passed as ext.
                        trackingAppInfo = data.gameInfo?.let { gameInfo ->
                            gameInfo.toTrackGameCenterInfo(
                                "4",
                                isHnMarket = PackageUtils.isPackageInstalled("com.hihonor.appmarket")
                            )
                        }
                        urlParams = data.gameInfo?.toUrlGameCenterParams(
                            pgId = "009",
                            position = itemPosition.toIntOrNull(),
                            eventId = "30001",
                            eventType = "3"
                        )
                    }
                } else {
                    // Every other item kind is bound with no ext.
                    null
                },
                type = 2,
                effectiveType = 257,
            ).let {
                // The value returned by bindExposureData is filled with the keyed fields below
                // after binding.
                it["app_name"] = RecommendCardHelper.getTitleOf(data)
                it["page_id"] = RecommendCardHelper.getPageId()
                it["comp_id"] = RecommendCardHelper.getRecommendCompId()
                it["tp_id"] = "H01"
                // floor_id is always "2" here, and item_count is itemCount as text, so 6 becomes
                // "6".
                it.putFloorInfo("2", itemCount)
                it["item_pos"] = itemPosition
                it["package_name"] = packageName
                it["cid"] = CidResolver.getInstance().getCid(packageName)
                it["item_type"] = MatchPageController.instance.getMatchDataType(data)
                it["sub_type"] = ""
                if (data is ActivityItemData) {
                    it["card_id"] = data.activityId ?: ""
                }
                // Ad items add ids from their wrapped express ad; a missing wrapper or ad gives
                // empty strings, but ad_type and promotion_purpose call toString() on a nullable
                // value and so become the text "null".
                if (data is RecommendADItemData) {
                    it["ad_req_id"] =
                        data.adWrapper?.pictureTextExpressAd?.requestId ?: ""
                    it["ad_unit_id"] = data.adWrapper?.adUnitId ?: ""
                    it["media_id"] = data.adWrapper?.mediaId ?: ""
                    it["ad_sdk_version"] = "1.0.26.301"
                    it["ad_id"] = data.adWrapper?.pictureTextExpressAd?.adId ?: ""
                    it["req_id"] = data.adWrapper?.mediaRequestId ?: ""
                    it["ad_type"] = data.adWrapper?.pictureTextExpressAd?.adType.toString()
                    //优选广告推广目的
                    it["promotion_purpose"] =
                        data.adWrapper?.pictureTextExpressAd?.promotionPurpose.toString()
                }
                // Local, app-shop and game-center items take the b_* fields from the item itself,
                // and web_req_id repeats b_request_id; b_round_id comes from the tracker's current
                // round. Among local items data_from is "3" for app and app-service items, "1" for
                // ads and "0" otherwise. App-shop and game-center items always send "0".
                if (data is LocalCommonData) {
                    it["b_request_id"] = data.bRequestId
                    it["b_query"] = data.bQuery
                    it["b_query_type"] = data.bQueryType
                    it["b_round_id"] = Tracking.tracker.roundId()
                    it["web_req_id"] = data.bRequestId
                    it["data_from"] = when (data) {
                        is AppItemData, is AppServiceItemData -> "3"
                        is RecommendADItemData -> "1"
                        else -> "0"
                    }
                } else if (data is ExpAppShopItemData) {
                    it["b_request_id"] = data.bRequestId
                    it["b_query"] = data.bQuery
                    it["b_query_type"] = data.bQueryType
                    it["b_round_id"] = Tracking.tracker.roundId()
                    it["web_req_id"] = data.bRequestId
                    it["data_from"] = "0"
                } else if (data is ExpGameCenterItemData) {
                    it["b_request_id"] = data.bRequestId
                    it["b_query"] = data.bQuery
                    it["b_query_type"] = data.bQueryType
                    it["b_round_id"] = Tracking.tracker.roundId()
                    it["web_req_id"] = data.bRequestId
                    it["data_from"] = "0"
                } else {
                    // Items of any other kind get only web_req_id, read from the tracker's current
                    // request id, and have no b_* or data_from fields.
                    it["web_req_id"] = Tracking.tracker.requestId
                }
                // These three come from the private extensions below, so any kind other than
                // app-shop and game-center sends empty strings.
                it["order_status"] = data.getOrderStatus()
                it["app_category"] = data.getCategoryId()
                it["product_type"] = data.getProductType()
                it["ux_style"] = uxStyle ?: ""

                // With a null floorPos the floor_pos key is left out instead of being set empty.
                floorPos?.let { pos->
                    it["floor_pos"] = "$pos"
                }

                it["is_fixed"] = if(RecommendCardHelper.isFixedPosition()) "1" else "0"

            }
        }
    }

    /**
     * Only app-shop and game-center items produce a click report; any other MatchData kind matches
     * no branch and nothing is sent. Unlike exposure, an app-shop click is reported whether or not
     * the app is a game.
     */
    fun reportClick(
        value: MatchData, itemPosition: String,
        eventId: String, clickType: String
    ) {
        when (value) {
            is ExpAppShopItemData -> {
                AdTrackerHub.report(
                    AppTrackingEvent(
                        "4", "31"
                    ).apply {
                        // A null appInfo still sends the event, with null app info and null URL
                        // params.
                        trackingAppInfo = value.appInfo?.let {
                            it.toGameTrackAppInfo(
                                isHnMarket = PackageUtils.isPackageInstalled("com.hihonor.appmarket")
                            )
                        }
                        urlParams = value.appInfo?.toUrlParams(
                            position = itemPosition.toIntOrNull(),
                            eventId = eventId,
                            eventType = "4",
                            clickType = clickType
                        )
                    }
                )
            }

            is ExpGameCenterItemData -> {
                AdTrackerHub.report(
                    AppTrackingEvent(
                        "4", "31"
                    ).apply {
                        trackingAppInfo = value.gameInfo?.let {
                            it.toTrackGameCenterInfo(
                                "4",
                                isHnMarket = PackageUtils.isPackageInstalled("com.hihonor.appmarket")
                            )
                        }
                        // Only the game-center click passes isClick = true; the app-shop URL
                        // params get clickType alone.
                        urlParams = value.gameInfo?.toUrlGameCenterParams(
                            pgId = "009",
                            position = itemPosition.toIntOrNull(),
                            eventId = eventId,
                            eventType = "4",
                            clickType = clickType,
                            isClick = true
                        )
                    }
                )
            }
        }
    }

    /**
     * Fills the same item fields as reportExposure plus click_type. ux_style is read from
     * RecommendCardHelper, not taken from the caller, and a null packageName gives empty
     * package_name and cid without asking the resolver.
     */
    fun reportCommonEvent(
        itemPosition: String, packageName: String?, value: MatchData,
        itemCount: Int, floorPos: Int?, clickType: String
    ) {
        // The LinkedHashMap keeps the keys in the order they are written below.
        val params = LinkedHashMap<String, Any>().apply {
            this["page_id"] = RecommendCardHelper.getPageId()
            this["comp_id"] = RecommendCardHelper.getRecommendCompId()
            this["ux_style"] = RecommendCardHelper.getRecommendStyleCode()
            this["tp_id"] = "H01"
            this.putFloorInfo("2", itemCount)
            this["item_pos"] = itemPosition
            this["app_name"] = RecommendCardHelper.getTitleOf(value)
            this["package_name"] = packageName ?: ""
            this["cid"] = packageName?.let {
                CidResolver.getInstance().getCid(it)
            } ?: ""
            this["item_type"] = MatchPageController.instance.getMatchDataType(value)
            this["sub_type"] = ""
            this["click_type"] = clickType
            if (value is ActivityItemData) {
                this["card_id"] = value.activityId ?: ""
            }
            if (value is RecommendADItemData) {
                this["ad_req_id"] =
                    value.adWrapper?.pictureTextExpressAd?.requestId ?: ""
                this["ad_unit_id"] = value.adWrapper?.adUnitId ?: ""
                this["media_id"] = value.adWrapper?.mediaId ?: ""
                this["ad_sdk_version"] = "1.0.26.301"
                this["ad_id"] = value.adWrapper?.pictureTextExpressAd?.adId ?: ""
                this["req_id"] = value.adWrapper?.mediaRequestId ?: ""
                this["ad_type"] = value.adWrapper?.pictureTextExpressAd?.adType.toString()
                //优选广告推广目的
                this["promotion_purpose"] =
                    value.adWrapper?.pictureTextExpressAd?.promotionPurpose.toString()
            }
            if (value is LocalCommonData) {
                this["b_request_id"] = value.bRequestId
                this["b_query"] = value.bQuery
                this["b_query_type"] = value.bQueryType
                this["b_round_id"] = Tracking.tracker.roundId()
                this["web_req_id"] = value.bRequestId
                this["data_from"] = when (value) {
                    is AppItemData, is AppServiceItemData -> "3"
                    is RecommendADItemData -> "1"
                    else -> "0"
                }
            } else if (value is ExpAppShopItemData) {
                this["b_request_id"] = value.bRequestId
                this["b_query"] = value.bQuery
                this["b_query_type"] = value.bQueryType
                this["b_round_id"] = Tracking.tracker.roundId()
                this["web_req_id"] = value.bRequestId
                this["data_from"] = "0"
            } else if (value is ExpGameCenterItemData) {
                this["b_request_id"] = value.bRequestId
                this["b_query"] = value.bQuery
                this["b_query_type"] = value.bQueryType
                this["b_round_id"] = Tracking.tracker.roundId()
                this["web_req_id"] = value.bRequestId
                this["data_from"] = "0"
            } else {
                this["web_req_id"] = Tracking.tracker.requestId
            }
            this["order_status"] = value.getOrderStatus()
            this["app_category"] = value.getCategoryId()
            this["product_type"] = value.getProductType()
            floorPos?.let { pos->
                this["floor_pos"] = "$pos"
            }
            this["is_fixed"] = if(RecommendCardHelper.isFixedPosition()) "1" else "0"
        }
        Tracking.tracker.reportEvent("881301106", params)
    }

    /**
     * Non-ad items and ads already marked exposed are skipped. Each ad whose exposureStatus is
     * false is reported twice with code 30036: once as an unused ad and once as an ad error.
     */
    fun reportAdExposure(tag: String, dataList: List<MatchData>) {
        dataList.forEach {
            if (it is RecommendADItemData && !it.exposureStatus) {
                LogUtils.i(tag, "exposure ad b: ${it.title}")
                // 没有展现的广告，调用【未使用广告】上报接口上报事件 ID：30036
                AdTrackerHelper2.unuseAdWithReason(30036, it.adWrapper, null)
                // 没有展现的广告，调用【广告错误】上报接口上报事件 ID：30036
                AdTrackerHelper2.reportAdError(
                    "4",
                    30036, it.adWrapper, null
                )
            }
        }
    }

    /**
     * App-shop items send their first category id as text (id 12 gives "12"), game-center items
     * always send "-2", and other kinds or missing info give "".
     */
    private fun MatchData.getCategoryId() =
        if (this is ExpAppShopItemData) {
            appInfo?.categoryInfo?.firstCategoryId()?.toString() ?: ""
        } else if (this is ExpGameCenterItemData) {
            "-2"
        } else ""

    /**
     * App-shop status is turned into text and passed through UrlUtils.invertFlag, game-center
     * items send orderStatus unchanged, and anything missing gives "".
     */
    private fun MatchData.getOrderStatus(): String {
        return if (this is ExpAppShopItemData) {
            appInfo?.orderInfo?.status?.toString()?.let { UrlUtils.invertFlag(it) } ?: ""
        } else if (this is ExpGameCenterItemData) {
            gameInfo?.orderStatus ?: ""
        } else ""
    }

    private fun MatchData.getProductType(): String {
        return if (this is ExpAppShopItemData) {
            appInfo?.productType?.toString() ?: ""
        } else if (this is ExpGameCenterItemData) {
            // The plain let (no ?.) also runs for a null appStatus, which then falls to else.
            // appStatus "1" gives "0", "0" gives "7", and any other value gives "".
            gameInfo?.appStatus.let {
                when (it) {
                    "1" -> "0"
                    "0" -> "7"
                    else -> ""
                }
            }
        } else ""

    }

    /** The recommend area's floor fields (as LocalRecommendView sends them): its floor id and item count. */
    private fun MutableMap<String, in String>.putFloorInfo(floorId: String, itemCount: Int) {
        // Because the receiver only has to accept String values, the exposure map and
        // reportCommonEvent's LinkedHashMap<String, Any> can both use it; any floor_id or
        // item_count already present is replaced.
        this["floor_id"] = floorId
        this["item_count"] = itemCount.toString()
    }
}
