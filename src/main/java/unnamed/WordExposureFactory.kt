/*
 * Builds the analytics data for hot search words: exposure maps bound to an item view, click event
 * maps, and app tracking events with their tracking URLs. bindExposureData finds the view's
 * exposure holder, may build an impression tracking event when the word has impression URLs, binds
 * the holder under an event ID chosen by isSecRecItem, then fills the returned map with one of two
 * key sets. reportHotSearchClick builds a similar map and sends it through Tracking.tracker.
 * reportClickTrack and reportClickTrackWithCallback send click tracking events through
 * AdTrackerHub and read their values from the vararg params by position. The object holds no state
 * of its own.
 */
package unnamed

import android.view.View
import com.hihonor.search.feature.mainpage.domain.logic.TrackingAppInfo
import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordClient
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch
import com.hihonor.search.widget.exposure.IExposureDatas
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView

object WordExposureFactory {
    /**
     * Returns the item view's exposure holder, or null when the view has none; in that case
     * nothing is bound or written. pos is used twice: as the tracking event's element position and
     * as the map's "position".
     */
    fun bindExposureData(itemView: View, data: HotSearchWordClient, hotSearch: IHotSearch?, pos: Int, listSize: Int): IExposureDatas? {
        val exposureDatas = itemView.findExposureView().exposureData()
        if (exposureDatas != null) {
            //尝试绑定曝光数据
            var customEvent: AppTrackingEvent? = null

            // A custom impression event is built only when the word has a non-empty impression
            // track URL; otherwise customEvent stays null and is passed to the binding as null.
            if (!data.item.commonTrackUrl?.impTrackUrl.isNullOrEmpty()) {
                customEvent = AppTrackingEvent("10", "30")
                // isHonorMarket is passed as null here, while reportClickTrack fills it from the
                // device check.
                customEvent.trackingAppInfo = buildTrackingAppInfo(data, null)
                customEvent.urlParams = buildTrackEvent(
                    item = data,
                    itemCount = pos,
                    clickType = "30001",
                    resultCode = "0",
                    reportStatus = "SUCCESS",
                    trackUrls = data.item.commonTrackUrl?.impTrackUrl?.toUrlList()
                )
            }

            // A null isSecRecItem counts as a main word, because only an exact true selects the
            // secondary event ID.
            val mobEventId = if (data.isSecRecItem == true) {
                //次推热词
                "881301010052"
            } else {
                //主推热词
                "881301172"
            }

            // The keys below are written into the map that this binding returns, after the holder
            // is already bound.
            val map = exposureDatas.bindExposureData(
                mobEventId, data,
                ExposureStatusHelper,
                ExposureMapUpdater(4),
                customEvent,
                2,
                273
            )

            // Fields are joined with "|", and a null inside a string template prints as "null":
            // index 3, no app name, package "com.a" and reqId "r1" give "3|null|com.a|r1".
            map["_eff_id"] = "${data.index}|${data.item.appInfo?.appName}|${data.item.packageName}|${data.reqId}"

            // Secondary words take req_id, algo_id and algo_trace_id from the word itself, while
            // main words take most of them from hotSearch.
            if (data.isSecRecItem == true) {
                //次推热词
                map["app_name"] = data.item.name ?: ""
                map["app_type"] = data.item.appInfo?.appType ?: ""
                map["package_name"] = data.item.packageName ?: ""
                map["ad_recommend"] = if (data.type == 1L) "true" else "false"
                map["req_id"] = data.reqId
                map["ver_code"] = data.item.appInfo?.verCode?.toString() ?: ""
                val tpId = hotSearch?.tpId
                // Checking tpId against "H00" proves that hotSearch is not null, so
                // hotSearch.hotAbStyle needs no safe call below.
                if (tpId == "H00") {
                    map["page_id"] = MainPageConfigManager.currentPageId()
                    map["comp_id"] = MainPageConfigManager.getHotListCompId()
                    map["ux_style"] = hotSearch.hotAbStyle ?: ""
                }
                map["tp_id"] = hotSearch?.tpId ?: ""
                map["order_status"] = data.item.appInfo?.orderStatus ?: ""
                map["app_category"] = "-2"
                // Only an appStatus of exactly "0" gives "7"; any other status, or a missing
                // appInfo, gives "0".
                map["product_type"] = if (data.item.appInfo?.appStatus == "0") "7" else "0"
                map["change_index"] = data.recPageNum.toString()
                map["sec_package_name"] = data.fromRecPackageName.toString()
                map["rec_template_type"] = hotSearch?.secRecModel?.templateCode ?: ""
                map["data_from"] = "2"
                map["link_type"] = data.linkType?.toString() ?: ""
                map["module_name"] = "10"
                map["title"] = data.item.name ?: ""
                map["algo_id"] = data.algoId ?: ""
                map["algo_trace_id"] = data.algoTraceId ?: ""
            } else {
                map["search_code"] = hotSearch?.searchCode() ?: ""
                map["search_name"] = hotSearch?.searchName() ?: ""
                map["cp_flag"] = ""
                map["word_ids"] = data.item.appInfo?.apkId ?: ""
                map["name"] = data.item.appInfo?.appName ?: ""
                map["item_count"] = listSize.toString()
                map["position"] = pos.toString()
                map["package_name"] = data.item.packageName ?: ""
                // For type 1L the request ID comes from the ad wrapper, or "" when there is none;
                // for other types it comes from hotSearch.
                map["req_id"] = if (data.type == 1L) data.adWrapper?.reqId ?: "" else hotSearch?.reqId() ?: ""
                map["is_exposure_url_empty"] = if (data.isExposureEmpty) "1" else "0"
                map["algo_id"] = hotSearch?.algoId() ?: ""
                map["algo_trace_id"] = hotSearch?.algoTraceId() ?: ""
                map["algo_scene_id"] = hotSearch?.algoSceneId ?: ""
                map["is_installed"] = ""
                map["ad_recommend"] = if (data.type == 1L) "true" else "false"
                map["app_status"] = data.item.appInfo?.appStatus ?: ""
                map["order_status"] = data.item.appInfo?.orderStatus ?: ""
                map["imp_id"] = data.item.appInfo?.impId ?: ""
                map["ver_code"] = data.item.appInfo?.verCode?.toString() ?: ""
                map["display_style"] = hotSearch?.displayStyle ?: ""
                map["hot_position"] = hotSearch?.hotPosition?.toString() ?: ""
                // Ad keys are added only when the type is 1L and an ad wrapper is present.
                // promotion_purpose uses toString, so a missing expressAd writes the text "null"
                // rather than "".
                if (data.type == 1L) {
                    val adWrapper = data.adWrapper
                    if (adWrapper != null) {
                        //广告条目
                        val expressAd = adWrapper.expressAd
                        map["ad_req_id"] = expressAd?.requestId ?: ""
                        map["ad_unit_id"] = adWrapper.adUnitId
                        map["ad_id"] = expressAd?.adId ?: ""
                        map["promotion_purpose"] = expressAd?.promotionPurpose.toString()
                    }
                }

                val tpId = hotSearch?.tpId
                if (tpId == "H00") {
                    map["page_id"] = MainPageConfigManager.currentPageId()
                    map["comp_id"] = MainPageConfigManager.getHotListCompId()
                    map["ux_style"] = hotSearch.hotAbStyle ?: ""
                }
                map["tp_id"] = hotSearch?.tpId ?: ""
                // The type is checked first, so a type 1L word gives "1" whatever isSecRecItem
                // holds.
                map["data_from"] = if (data.type == 1L) "1" else if (data.isSecRecItem == true) "2" else "0"
                if (data.isSecRecItem == true) {
                    //次推热词
                    map["change_index"] = data.recPageNum.toString()
                    map["sec_package_name"] = data.fromRecPackageName.toString()
                    map["title"] = data.item.appInfo?.appName ?: ""
                    map["module_name"] = "10"
                }
                map["link_type"] = data.linkType?.toString() ?: ""
            }
        }
        return exposureDatas
    }

    /**
     * params[0] is the click type in both branches, and params[1] is the item count in the main
     * branch. Passing fewer values throws ArrayIndexOutOfBoundsException when the map is built.
     */
    fun reportHotSearchClick(
        data: HotSearchWordClient,
        hotSearch: IHotSearch?,
        pos: Int,
        vararg params: String
    ) {
        val mobEventId = if (data.isSecRecItem == true) {
            //次推热词
            "881301010053"
        } else {
            //主推热词
            "881301140"
        }

        val map = mutableMapOf<String, String>()

        if (data.isSecRecItem == true) {
            //次推热词
            map["tp_id"] = hotSearch?.tpId ?: ""
            map["module_name"] = "10"
            map["rec_template_type"] = hotSearch?.secRecModel?.templateCode ?: ""
            // toString turns a null algoId or algoTraceId into the text "null".
            map["algo_id"] = data.algoId.toString()
            map["algo_trace_id"] = data.algoTraceId.toString()
            map["req_id"] = data.reqId
            map["data_from"] = "2"
            map["link_type"] = data.linkType?.toString() ?: ""
            map["title"] = data.item.appInfo?.appName.toString()
            map["app_type"] = data.item.appInfo?.appType.toString()
            map["app_name"] = data.item.appInfo?.appName.toString()
            map["package_name"] = data.item.packageName ?: ""
            map["ver_code"] = data.item.appInfo?.verCode?.toString() ?: ""
            map["change_index"] = data.recPageNum.toString()
            map["sec_package_name"] = data.fromRecPackageName.toString()
            map["ad_recommend"] = if (data.type == 1L) "true" else "false"
            map["order_status"] = data.item.appInfo?.orderStatus ?: ""
            map["click_type"] = params[0]
            map["app_category"] = "-2"
            map["product_type"] = if (data.item.appInfo?.appStatus == "0") "7" else "0"
            // As in the exposure map, a tpId of "H00" proves hotSearch is not null and adds the
            // page, component and UX style keys.
            if (hotSearch?.tpId == "H00") {
                map["ux_style"] = hotSearch.hotAbStyle ?: ""
                map["page_id"] = MainPageConfigManager.currentPageId()
                map["comp_id"] = MainPageConfigManager.getHotListCompId()
            }
        } else {
            map["search_code"] = hotSearch?.searchCode() ?: ""
            map["search_name"] = hotSearch?.searchName() ?: ""
            map["cp_flag"] = hotSearch?.cpFlag ?: ""
            map["word_ids"] = data.item.appInfo?.apkId ?: ""
            map["name"] = data.item.appInfo?.appName ?: ""
            map["item_count"] = params[1]
            map["position"] = pos.toString()
            map["package_name"] = data.item.packageName ?: ""
            map["click_type"] = params[0]
            map["jump_type"] = ""
            map["req_id"] = if (data.type == 1L) data.adWrapper?.reqId ?: "" else hotSearch?.reqId() ?: ""
            map["is_click_url_empty"] = if (data.isClickEmpty) "1" else "0"
            // The request and round IDs are read from the shared tracker at the moment of the
            // click, not from the word.
            map["request_id"] = Tracking.tracker.requestId
            map["round_id"] = Tracking.tracker.roundId
            map["algo_id"] = hotSearch?.algoId() ?: ""
            map["algo_trace_id"] = hotSearch?.algoTraceId() ?: ""
            map["algo_scene_id"] = hotSearch?.algoSceneId ?: ""
            map["ad_recommend"] = if (data.type == 1L) "true" else "false"
            map["app_status"] = data.item.appInfo?.appStatus ?: ""
            map["order_status"] = data.item.appInfo?.orderStatus ?: ""
            map["imp_id"] = data.item.appInfo?.impId ?: ""
            map["ver_code"] = data.item.appInfo?.verCode?.toString() ?: ""
            map["display_style"] = hotSearch?.displayStyle ?: ""
            map["hot_position"] = hotSearch?.hotPosition?.toString() ?: ""
            if (data.type == 1L) {
                val adWrapper = data.adWrapper
                if (adWrapper != null) {
                    //广告条目
                    val expressAd = adWrapper.expressAd
                    map["ad_req_id"] = expressAd?.requestId ?: ""
                    map["ad_unit_id"] = adWrapper.adUnitId
                    map["ad_id"] = expressAd?.adId ?: ""
                    map["promotion_purpose"] = expressAd?.promotionPurpose.toString()
                }
            }

            if (hotSearch?.tpId == "H00") {
                map["page_id"] = MainPageConfigManager.currentPageId()
                map["comp_id"] = MainPageConfigManager.getHotListCompId()
                map["ux_style"] = hotSearch.hotAbStyle ?: ""
            }
            map["tp_id"] = hotSearch?.tpId ?: ""
            map["data_from"] = if (data.type == 1L) "1" else "0"
            map["link_type"] = data.linkType?.toString() ?: ""
        }
        // Both branches report under the event ID chosen above, which again treats a null
        // isSecRecItem as a main word.
        Tracking.tracker.reportEvent(mobEventId, map)
    }

    /**
     * JvmStatic lets Java callers call this on the class directly. params must hold at least three
     * values: click type, item count and extra. The count is parsed with toIntOrNull, so "abc"
     * becomes a null position instead of throwing.
     */
    @JvmStatic
    fun reportClickTrack(item: HotSearchWordClient, vararg params: String) {
        AdTrackerHub.report(AppTrackingEvent("10", "31").apply {
            // Unlike the impression and callback events, this click event fills isHonorMarket from
            // the app market check.
            trackingAppInfo = buildTrackingAppInfo(item, DeviceUtil2.isSupportedApp(InstallChannel.PKG_APP_MARKET))
            urlParams = buildTrackEvent(
                item = item,
                clickType = params[0],
                extra = params[2],
                itemCount = params[1].toIntOrNull(),
                resultCode = "0",
                reportStatus = "SUCCESS",
                trackUrls = item.item.commonTrackUrl?.clickTrackUrl?.toUrlList()
            )
        })
    }

    /**
     * Because params is a vararg placed before the callbacks, Kotlin callers must pass onSuccess
     * and onFailed as named arguments. params is read by position, exactly as in reportClickTrack.
     */
    fun reportClickTrackWithCallback(item: HotSearchWordClient, vararg params: String, onSuccess: suspend (String) -> Unit, onFailed: suspend (String) -> Unit) {
        AdTrackerHub.track(AppTrackingEvent("10", "24").apply {
            trackingAppInfo = buildTrackingAppInfo(item, null).apply {
                // orderTrackVerSion is set only on this event's app info; the other tracking
                // events leave it unchanged.
                orderTrackVerSion = 2
            }
            urlParams = buildTrackEvent(
                item = item,
                clickType = params[0],
                extra = params[2],
                itemCount = params[1].toIntOrNull(),
                resultCode = "0",
                reportStatus = "SUCCESS",
                trackUrls = item.item.commonTrackUrl?.clickTrackUrl?.toUrlList()
            )
        }) { _: Any?, result: Any? ->
            // The request's result is handed to onSuccess or onFailed with its message.
            val trackingResult = result as TrackingResult
            // MainScope dispatches on the main thread, so both suspend callbacks run there with
            // the result's message, whatever thread the tracker answers on. Each answer launches a
            // new scope that is never cancelled here.
            MainScope().launch {
                if (trackingResult.isSuccessful) onSuccess(trackingResult.message) else onFailed(trackingResult.message)
            }
        }
    }

    /** The word (and its app) as the app tracking events report it; isHonorMarket as the caller gives it. */
    private fun buildTrackingAppInfo(item: HotSearchWordClient, isHonorMarket: Boolean?): TrackingAppInfo =
        item.toWordEntity(null).apply { this.isHonorMarket = isHonorMarket }

    /**
     * The URL parameters of a word's app tracking event: the word's position or item count, the click
     * type, the result code and status, an extra value and the tracking URLs to send.
     */
    private fun buildTrackEvent(
        item: HotSearchWordClient,
        itemCount: Int?,
        clickType: String,
        resultCode: String,
        reportStatus: String,
        trackUrls: List<String>?,
        extra: String? = null,
    ): UrlParams = UrlParams(
        time = System.currentTimeMillis(),
        extElementPosition = itemCount,
        clickType = clickType,
        resultCode = resultCode,
        resultReason = reportStatus,
        ext = extra,
        urls = trackUrls
    )
}
