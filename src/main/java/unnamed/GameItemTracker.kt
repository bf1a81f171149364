/*
 * Builds the tracking payloads for game cards: exposure data, button events and click events.
 * bindGameExposureData attaches an AppTrackingEvent with the game's impression urls, plus a set of
 * string keys, to the view's exposure data. trackGameEvent builds a click-scene AppTrackingEvent
 * for a known event id and sends it through AdTrackerHub. The order event 40004 instead goes
 * through reportHiAppInstall in a coroutine, together with the caller's callback. trackGameClick
 * sends a separate key map through AnalyticsHolder.tracker that shares most keys with the exposure
 * map.
 */
package unnamed

import android.view.View
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toGameTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlParams
import com.hihonor.search.widget.exposure.ExposureDatas
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView
import kotlinx.coroutines.launch

/**
 * 游戏卡片的曝光、按钮事件与点击埋点。
 */
class GameItemTracker {
    /**
     * Returns null when the view has no exposure data. It also returns null when that data is not
     * an ExposureDatas, but in that case the event and keys below are still bound first.
     */
    fun bindGameExposureData(
        index: Int,
        view: View,
        itemInfo: ItemInfo
    ): ExposureDatas? = view.findExposureView().exposureData()?.let { datas ->
        val exposureDatas = datas as? ExposureDatas
        // The exposure event uses "30" and event id "30001" and carries the impression track urls,
        // while the button events carry the click urls.
        val trackEvent = AppTrackingEvent("16", "30").apply {
            trackingAppInfo = itemInfo.gameInfo?.toGameTrackAppInfo(itemInfo.isHonor)
            urlParams = itemInfo.gameInfo?.toUrlParams(
                index,
                "30001",
                "0",
                "SUCCESS",
                urls = itemInfo.gameInfo.commonTrackUrl?.impTrackUrl?.toUrlList()
            )
        }
        datas.bindExposureData(
            "881301010036",
            itemInfo,
            ExposureStatusHelper,
            ext = trackEvent,
            type = 2,
            effectiveType = 273
        ).apply {
            // Joins index, package name and card name with "|", e.g. index 3, package com.a.b and
            // name "Ab" give "3|com.a.b|Ab".
            put("_eff_id", "$index|${itemInfo.gameInfo?.packageName}|${itemInfo.name}")
            put("tp_id", "H02")
            // sub_tp_id is added only while FeatureFlags.enabled is true; trackGameClick follows
            // the same rule.
            if(FeatureFlags.enabled){
                put("sub_tp_id", "H32")
            }
            put("tag_name", itemInfo.tagName.orEmpty())
            put("tag_type", itemInfo.tagType.toString())
            put("app_name", itemInfo.name.orEmpty())
            put("package_name", itemInfo.gameInfo?.packageName.orEmpty())
            put("position", index.toString())
            put("req_id", itemInfo.gameInfo?.reqId.orEmpty())
            put("web_req_id", itemInfo.gameInfo?.bRequestId.orEmpty())
            put("ver_name", itemInfo.gameInfo?.versionName.orEmpty())
            put("ad_recommend", "false")
            // order_status is filled only when appStatus is "0"; any other status, or no gameInfo,
            // writes an empty string. product_type below uses the same test, giving "7" or "0".
            put(
                "order_status",
                if (itemInfo.gameInfo?.appStatus == "0") itemInfo.gameInfo.orderStatus.orEmpty() else ""
            )
            put("app_category", "-2")
            put("product_type", if(itemInfo.gameInfo?.appStatus == "0") "7" else "0")
            put("data_from", "0")
            // intro_pic is left out entirely, not written empty, when gameInfo or its introPic is
            // null.
            itemInfo.gameInfo?.introPic?.let {
                put("intro_pic", it)
            }
        }
        exposureDatas
    }

    /**
     * 按事件 ID 上报游戏卡片按钮埋点；"40004" 仅在安装来源满足条件时异步处理。
     */
    fun trackGameEvent(
        itemInfo: ItemInfo,
        url: String?,
        position: Int,
        eventId: String,
        callback: (Any?, Any?) -> Any?
    ) {
        // Assigned once in each branch that reaches the send below; the branches that return early
        // leave it unassigned, which Kotlin's definite-assignment rules allow.
        val gameTrackEvent: AppTrackingEvent
        // The branches for 40001, 40002, 40005 and 40006 build identical events except for the
        // event id passed into the url params; any other id is dropped without a report.
        when (eventId) {
            "40001" -> {
                gameTrackEvent = AppTrackingEvent("16", "31").apply {
                    trackingAppInfo = itemInfo.gameInfo?.toGameTrackAppInfo(itemInfo.isHonor)
                    urlParams = itemInfo.gameInfo?.toUrlParams(
                        position,
                        eventId,
                        "0",
                        "SUCCESS",
                        url,
                        urls = itemInfo.gameInfo.commonTrackUrl?.clickTrackUrl?.toUrlList()
                    )
                }
            }

            "40002" -> {
                gameTrackEvent = AppTrackingEvent("16", "31").apply {
                    trackingAppInfo = itemInfo.gameInfo?.toGameTrackAppInfo(itemInfo.isHonor)
                    urlParams = itemInfo.gameInfo?.toUrlParams(
                        position,
                        eventId,
                        "0",
                        "SUCCESS",
                        url,
                        urls = itemInfo.gameInfo.commonTrackUrl?.clickTrackUrl?.toUrlList()
                    )
                }
            }
            "40005" -> {
                gameTrackEvent = AppTrackingEvent("16", "31").apply {
                    trackingAppInfo = itemInfo.gameInfo?.toGameTrackAppInfo(itemInfo.isHonor)
                    urlParams = itemInfo.gameInfo?.toUrlParams(
                        position,
                        eventId,
                        "0",
                        "SUCCESS",
                        url,
                        urls = itemInfo.gameInfo.commonTrackUrl?.clickTrackUrl?.toUrlList()
                    )
                }
            }
            "40006" -> {
                gameTrackEvent = AppTrackingEvent("16", "31").apply {
                    trackingAppInfo = itemInfo.gameInfo?.toGameTrackAppInfo(itemInfo.isHonor)
                    urlParams = itemInfo.gameInfo?.toUrlParams(
                        position,
                        eventId,
                        "0",
                        "SUCCESS",
                        url,
                        urls = itemInfo.gameInfo.commonTrackUrl?.clickTrackUrl?.toUrlList()
                    )
                }
            }
            "40004" -> {
                // 40004 is never sent through TrackEventSenderHolder. It is reported
                // asynchronously, and only while the order-click report switch is on (the gate
                // CardReporter puts on the same 40004 report), otherwise dropped.
                if (ReportSwitchManager.instance.getSwitch()?.isEnabled == true) {
                    AppCoroutineScope.launch {
                        reportHiAppInstall(callback, itemInfo, position, eventId, url)
                    }
                }
                return
            }
            else -> {
                return
            }
        }

        // Only the four non-order event ids reach this call, and the callback parameter is not
        // used on this path.
        AdTrackerHub.track(gameTrackEvent)
    }

    /**
     * The order click (40004) of a game card: the click event ("24") with the game's tracking info
     * marked as this click scene (orderTrackVerSion 2) and its click-tracking urls, handed to the
     * tracker with the callback that takes the order's result (TrackClickCoroutine's form for the
     * app cards' 40004).
     */
    private fun reportHiAppInstall(
        callback: (Any?, Any?) -> Any?,
        itemInfo: ItemInfo,
        position: Int,
        eventId: String,
        url: String?,
    ) {
        val event = AppTrackingEvent("16", "24").apply {
            // orderTrackVerSion is set only when toGameTrackAppInfo yields a value; with no
            // gameInfo, trackingAppInfo stays null.
            trackingAppInfo = itemInfo.gameInfo?.toGameTrackAppInfo(itemInfo.isHonor)?.apply {
                orderTrackVerSion = 2
            }
            urlParams = itemInfo.gameInfo?.toUrlParams(
                position,
                eventId,
                "0",
                "SUCCESS",
                url,
                urls = itemInfo.gameInfo.commonTrackUrl?.clickTrackUrl?.toUrlList()
            )
        }
        // The callback given to trackGameEvent reaches the tracker only through this call.
        AdTrackerHub.track(event, callback)
    }

    /**
     * 上报游戏卡片点击埋点。
     */
    fun trackGameClick(
        itemInfo: ItemInfo,
        clickType: String,
        position: Int,
        tagName: String?
    ) {
        // Unlike the button events, this builds no AppTrackingEvent or track urls; it sends a
        // plain key map.
        AnalyticsHolder.tracker.track(
            "881301010037",
            linkedMapOf("tp_id" to "H02").apply {
                if(FeatureFlags.enabled){
                    put("sub_tp_id", "H32")
                }
                // tag_name comes from the parameter, which can differ from the itemInfo.tagName
                // used in the exposure map; null becomes an empty string.
                put("tag_name", tagName.orEmpty())
                put("tag_type", itemInfo.tagType.toString())
                put("app_name", itemInfo.name.orEmpty())
                put("package_name", itemInfo.gameInfo?.packageName.orEmpty())
                put("position", position.toString())
                // click_type is the one key here that the exposure map lacks, and this map has no
                // _eff_id.
                put("click_type", clickType)
                put("req_id", itemInfo.gameInfo?.reqId.orEmpty())
                put("web_req_id", itemInfo.gameInfo?.bRequestId.orEmpty())
                put("ver_name", itemInfo.gameInfo?.versionName.orEmpty())
                put("ad_recommend", "false")
                put(
                    "order_status",
                    if (itemInfo.gameInfo?.appStatus == "0") itemInfo.gameInfo.orderStatus.orEmpty() else ""
                )
                put("app_category", "-2")
                put("product_type", if(itemInfo.gameInfo?.appStatus == "0") "7" else "0")
                put("data_from", "0")
                itemInfo.gameInfo?.introPic?.let {
                    put("intro_pic", it)
                }
            }
        )
    }
}
