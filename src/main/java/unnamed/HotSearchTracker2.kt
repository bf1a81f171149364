/*
 * Builds analytics parameter maps for hot-search app items and hands them to the tracking layers:
 * item clicks, item exposures, negative-feedback taps, app actions and the
 * secondary-recommendation tip's exposure. Click and exposure code splits on isSecRecItem:
 * secondary-recommendation items are reported with data_from "2", their algo, template and
 * source-package fields, and regular items with data_from "0", search code/name and position
 * fields. Both paths add ad report fields only when adRecommend is exactly true, and add page_id,
 * comp_id and ux_style from MainPageConfigManager only for tp_id "H00". No state is kept between
 * calls, so the methods can be called in any order. Most methods send their map through
 * Tracking.tracker or AdTrackerHub; bindHotSearchExposure instead fills the map returned by the
 * exposure binding and returns the exposure data object.
 */
package unnamed

import android.view.View
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordsClient
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo
import com.hihonor.search.feature.mainpage.data.remote.model.NegativeWord
import com.hihonor.search.feature.mainpage.data.remote.model.firstCategoryId
import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams
import com.hihonor.search.feature.mainpage.domain.logic.business.db.entity.ViewAttr
import com.hihonor.search.widget.exposure.IExposureDatas
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView

/**
 * A stateless singleton: every method builds its map from its arguments alone, so no setup or call
 * order is needed.
 */
object HotSearchTracker2 {

    /**
     * 热搜点击埋点事件
     *
     * @param data 热搜应用数据项
     * @param event 热搜对象（IHotSearch）
     * @param position 位置索引
     * @param extras 额外数据列表，至少包含 eventId、clickType、itemCount
     */
    fun trackHotSearchEvent(
        data: HotSearchAppInfoClient,
        event: IHotSearch?,
        position: Int,
        vararg extras: String
    ) {
        // Positional arguments: index 0 is the event id and index 1 the click type. In the regular
        // branch, index 2 is the item count. A regular-item call with fewer than three extras
        // throws, and a secondary-recommendation call needs at least two.
        val args = extras


        val eventId = args[0]


        // Both branches write into this one map, which is then sent at the end under args[0].
        val params: MutableMap<String, String> = mutableMapOf()

        // The flag is nullable, so only an explicit true selects the secondary-recommendation
        // fields. A null or false flag is reported as a regular item.
        if (data.isSecRecItem == true) {

            params["tp_id"] = event?.tpId ?: ""
            // module_name is "10" when the hot-search object is a words client and "1" for any
            // other object, including null.
            params["module_name"] = if (event is HotSearchWordsClient) "10" else "1"
            //添加支持二级推荐点击上报的固定字段
            params["rec_template_type"] = event?.secRecModel?.templateCode ?: ""
            params["algo_id"] = data.algoId.toString()
            params["algo_trace_id"] = data.algoTraceId.toString()
            params["req_id"] = data.reqId
            params["data_from"] = "2"
            params["link_type"] = data.linkType?.toString() ?: ""
            params["title"] = data.appInfo.name.toString()

            params["app_type"] = data.appInfo.appType.toString()
            params["app_name"] = data.appInfo.name.toString()
            params["package_name"] = data.appInfo.pName.toString()

            params["pkg_channel"] = data.appInfo.pkgChannel?.toString() ?: ""
            params["sub_channel"] = data.appInfo.subChannel ?: ""
            params["ver_code"] = data.appInfo.verCode?.toString() ?: ""
            // change_index and sec_package_name tie the click to the recommendation page and to
            // the package whose recommendation produced this item.
            params["change_index"] = data.recPageNum.toString()
            params["sec_package_name"] = data.fromRecPackageName.toString()
            params["click_type"] = args[1]

            // Ad report fields are added only for ads. Each missing part of adAppReport becomes an
            // empty string rather than being left out.
            if (data.appInfo.adRecommend == true) {
                params["promotion_purpose"] = data.appInfo.promotionPurpose?.toString() ?: ""
                // 广告上报字段
                params["ad_id"] = data.appInfo.adAppReport?.adId ?: ""
                params["ad_unit_id"] = data.appInfo.adAppReport?.adUnitId ?: ""
                params["ad_request_id"] = data.appInfo.adAppReport?.adRequestId ?: ""
                params["ad_type"] = data.appInfo.adAppReport?.adType ?: ""
                params["media_request_id"] = data.appInfo.adAppReport?.mediaRequestId ?: ""
            }

            // ad_recommend is the text "true" or "false", or empty when the flag is null, so the
            // key is present for every item.
            params["ad_recommend"] = data.appInfo.adRecommend?.toString() ?: ""
            //订单状态
            params["order_status"] = data.appInfo.orderInfo?.status?.toString()?.let { UrlUtils.invertFlag(it) } ?: ""
            //列表一级分类
            params["app_category"] =
                data.appInfo.categoryInfo?.firstCategoryId()?.toString() ?: ""
            params["product_type"] = data.appInfo.productType?.toString() ?: ""
            // Comparing with the non-null literal lets the compiler treat event as non-null inside
            // this block, so event.hotAbStyle needs no safe call.
            if (event?.tpId == "H00") {
                params["ux_style"] = event.hotAbStyle ?: ""
                params["page_id"] = MainPageConfigManager.currentPageId()
                params["comp_id"] = MainPageConfigManager.getHotListCompId()
            }
        }  else {
            // map and params refer to the same object, so writes through either name end up in the
            // map sent at the end.
            val map = params
            map["search_code"] = event?.searchCode().toString()
            map["search_name"] = event?.searchName().toString()
            map["id"] = data.appInfo.id.toString()
            map["name"] = data.appInfo.name.toString()
            map["app_type"] = data.appInfo.appType.toString()
            // Writes two keys in one call. For example, extras[2] = "12" and position 3 give
            // item_count = "12" and position = "3".
            map.putExposureItem("item_count", args[2], position, "position")
            map["p_name"] = data.appInfo.pName.toString()
            map["click_type"] = args[1]
            map["ad_recommend"] = data.appInfo.adRecommend?.toString() ?: ""
            map["req_id"] = data.reqId
            map["pkg_channel"] = data.appInfo.pkgChannel?.toString() ?: ""
            map["sub_channel"] = data.appInfo.subChannel ?: ""
            map["ver_code"] = data.appInfo.verCode?.toString() ?: ""

            if (event?.tpId == "H00") {
                map["page_id"] = MainPageConfigManager.currentPageId()
                map["comp_id"] = MainPageConfigManager.getHotListCompId()
                map["ux_style"] = event.hotAbStyle ?: ""
            }
            // hot_position is only reported for regular items. An event without one, or a null
            // event, gives an empty string.
            map["hot_position"] = event?.hotPosition?.toString() ?: ""


            // Ads carry their ad report fields. Non-ad items instead report whether the data came
            // from cache as "1" or "0".
            if (data.appInfo.adRecommend == true) {
                // 广告上报字段
                map["ad_id"] = data.appInfo.adAppReport?.adId ?: ""
                map["ad_unit_id"] = data.appInfo.adAppReport?.adUnitId ?: ""
                map["ad_request_id"] = data.appInfo.adAppReport?.adRequestId ?: ""
                map["ad_type"] = data.appInfo.adAppReport?.adType ?: ""
                map["media_request_id"] = data.appInfo.adAppReport?.mediaRequestId ?: ""
                map["promotion_purpose"] = data.appInfo.promotionPurpose?.toString() ?: ""
            } else {
                map["is_from_cache"] = if (data.isFromCache) "1" else "0"
            }

            map["tp_id"] = event?.tpId ?: ""
            // 添加订单状态
            map["order_status"] = data.appInfo.orderInfo?.status?.toString()?.let { UrlUtils.invertFlag(it) } ?: ""
            // 添加应用一级分类
            map["app_category"] = data.appInfo.categoryInfo?.firstCategoryId()?.toString() ?: ""
            map["product_type"] = data.appInfo.productType?.toString() ?: ""
            map["data_from"] = "0"

            // For regular items, link_type comes from the event only when the item is an ad and is
            // empty otherwise. Secondary-recommendation items take it from data.linkType instead.
            if (data.appInfo.adRecommend == true) {
                params["link_type"] = event?.linkType()?.toString() ?: ""
            } else {
                params["link_type"] = ""
            }
        }
        // Sends everything at once under the event id taken from args[0].
        Tracking.tracker.track(eventId, params)
    }

    /**
     * 处理热搜曝光埋点事件
     *
     * 此函数主要负责处理热搜项目的曝光埋点事件，通过绑定曝光视图数据和设置事件参数来实现
     * 
     * @param root 曝光视图的根容器
     * @param data 热搜应用信息客户端数据，包含应用的详细信息和状态
     * @param event 热搜事件对象，包含搜索代码、搜索名称等信息
     * @param position 项目在列表中的位置索引
     * @param itemCount 列表中项目的总数
     * @return 返回曝光数据对象，如果未找到曝光数据则返回null
     */
    fun bindHotSearchExposure(
        root: View,
        data: HotSearchAppInfoClient,
        event: IHotSearch?,
        position: Int,
        itemCount: Int
    ): IExposureDatas? {
        // 查找曝光视图并绑定数据
        val exposureDatas = root.findExposureView()?.exposureData()?.let {
            // Extra payload for the exposure binding. Its type depends on the item, and it stays
            // null when no case below matches.
            var trackEvent: Any? = null
            // Cases are checked in order. An ad that is also a game gets the ad event, and the
            // raw-data case is reached only for items that are neither.
            if (data.appInfo.adRecommend == true) {
                val dataY = if (event is HotSearchWordsClient) "10" else "1"
                trackEvent = AdExposureEvent(dataY, "7")
                // 构建参数
                val linkType = if (data.isSecRecItem == true) {
                    data.linkType
                } else {
                    event?.linkType()
                }
                val query = data.buildExposureParams(event?.hotAbStyle, linkType, 4)
                trackEvent.trackingAppInfo = query
                val currentTime = System.currentTimeMillis()
                // Measures the root view's size into a fresh ViewAttr for the impression URL
                // parameters.
                val viewAttr = ViewAttr().apply {
                    ViewAttr.measureViewSize(this, root)
                }
                val indexValue =  ClickThrottle.parseNumber(data.index).toInt()


                // extDpType is 13 for tp_id "H48" and 2 for every other tp_id, including a null
                // event.
                val dt  = if (event?.tpId=="H48") 13 else 2
                val urlParams = UrlParams(
                    time = currentTime,
                    urls = data.appInfo.trackingURL?.impressions,
                    commons = data.appInfo.trackingURL?.commons,
                    extElementPosition = indexValue,
                    viewAttr = viewAttr,
                    extDpType = dt

                )
                trackEvent.urlParams = urlParams
            } else if (data.appInfo.isGame()) {
                // Non-ad games get an app tracking event whose track info is built from the list
                // position and fixed codes.
                trackEvent = AppTrackingEvent("1", "30")
                // 构建参数
                val query = data.buildAppParams(null)
                trackEvent.trackingAppInfo = query
                val trackInfo = data.buildTrackInfo(position, "30001", "3")
                trackEvent.urlParams = trackInfo
            } else if (data.appInfo.appType == "3" && data.appInfo.rawData != null) {
                // Type "3" items that carry raw data pass the data object itself as the payload.
                trackEvent = data
            }

            var showName =
                it.bindExposureData(
                    eventId = if (data.isSecRecItem == true) {
                        "881301010052"
                    } else {
                        "881301171"
                    },
                    data = data,
                    status = ExposureStatusHelper,
                    mapData = ExposureMapper(0, data, event),
                    ext = trackEvent,
                    type = 2,
                    effectiveType = 273
                )?.also {
                    // Puts an id, name, package and request id joined by "|" into the bound map.
                    // For example, id "5", name "A", package "p" and request "r" give "5|A|p|r".
                    it["_eff_id"] =
                        data.appInfo.id + "|" + data.appInfo.name + "|" + data.appInfo.pName + "|" + data.reqId
                }
            // When bindExposureData returns null, neither branch adds anything, but the exposure
            // data object is still returned.
            if (data.isSecRecItem == true) {
                showName?.let { params ->
                    params["app_name"] = data.appInfo.name ?: ""
                    params["app_type"] = data.appInfo.appType ?: ""
                    params["package_name"] = data.appInfo.pName ?: ""
                    params["ad_recommend"] = data.appInfo.adRecommend?.toString() ?: ""
                    params["req_id"] = data.reqId
                    params["pkg_channel"] = data.appInfo.pkgChannel?.toString() ?: ""
                    params["sub_channel"] = data.appInfo.subChannel ?: ""
                    params["ver_code"] = data.appInfo.verCode?.toString() ?: ""

                    if (event?.tpId == "H00") {
                        params["page_id"] = MainPageConfigManager.currentPageId()
                        params["comp_id"] = MainPageConfigManager.getHotListCompId()
                        params["ux_style"] = event.hotAbStyle ?: ""
                    }

                    if (data.appInfo.adRecommend == true) {
                        params["ad_id"] = data.appInfo.adAppReport?.adId ?: ""
                        params["ad_unit_id"] = data.appInfo.adAppReport?.adUnitId ?: ""
                        params["ad_request_id"] = data.appInfo.adAppReport?.adRequestId ?: ""
                        params["ad_type"] = data.appInfo.adAppReport?.adType ?: ""
                        params["media_request_id"] = data.appInfo.adAppReport?.mediaRequestId ?: ""
                        params["promotion_purpose"] = data.appInfo.promotionPurpose?.toString() ?: ""
                    }

                    // 添加tp_id字段
                    params["tp_id"] = event?.tpId ?: ""

                    // 添加订单状态
                    params["order_status"] =
                        data.appInfo.orderInfo?.status?.toString()?.let { UrlUtils.invertFlag(it) } ?: ""
                    // 添加应用一级分类
                    params["app_category"] =
                        data.appInfo.categoryInfo?.firstCategoryId()?.toString() ?: ""
                    params["product_type"] = data.appInfo.productType?.toString() ?: ""

                    params["change_index"] = data.recPageNum.toString()
                    params["sec_package_name"] = data.fromRecPackageName.toString()

                    // 添加rec_template_type字段
                    params["rec_template_type"] = event?.secRecModel?.templateCode ?: ""

                    // 添加支持二级推荐的固定字段
                    params["data_from"] = "2"
                    params["link_type"] = data.linkType?.toString() ?: ""
                    params["module_name"] = if (event is HotSearchWordsClient) "10" else "1"
                    params["title"] = data.appInfo.name ?: ""
                    params["algo_id"] = data.algoId ?: ""
                    params["algo_trace_id"] = data.algoTraceId ?: ""
                }
            } else {
                // Regular items get the same field set as the regular click path, plus is_first
                // and the list position.
                showName?.let { params ->
                    params["search_code"] = event?.searchCode() ?: ""
                    params["search_name"] = event?.searchName() ?: ""
                    params["id"] = data.appInfo.id ?: ""
                    params["name"] = data.appInfo.name ?: ""
                    // Sets app_type and also item_count, which is the list size given as text.
                    params.putExposureItem("app_type", data.appInfo.appType ?: "", itemCount,"item_count")
                    params["position"] = position.toString()
                    params["p_name"] = data.appInfo.pName ?: ""
                    params["is_first"] = if (data.isFirst) "1" else "0"
                    params["ad_recommend"] = data.appInfo.adRecommend?.toString() ?: ""
                    params["req_id"] = data.reqId
                    params["pkg_channel"] = data.appInfo.pkgChannel?.toString() ?: ""
                    params["sub_channel"] = data.appInfo.subChannel ?: ""
                    params["ver_code"] = data.appInfo.verCode?.toString() ?: ""

                    if (event?.tpId == "H00") {
                        params["page_id"] = MainPageConfigManager.currentPageId()
                        params["comp_id"] = MainPageConfigManager.getHotListCompId()
                        params["ux_style"] = event.hotAbStyle ?: ""
                    }
                    params["hot_position"] = event?.hotPosition?.toString() ?: ""

                    if (data.appInfo.adRecommend == true) {
                        params["ad_id"] = data.appInfo.adAppReport?.adId ?: ""
                        params["ad_unit_id"] = data.appInfo.adAppReport?.adUnitId ?: ""
                        params["ad_request_id"] = data.appInfo.adAppReport?.adRequestId ?: ""
                        params["ad_type"] = data.appInfo.adAppReport?.adType ?: ""
                        params["media_request_id"] = data.appInfo.adAppReport?.mediaRequestId ?: ""
                        params["promotion_purpose"] = data.appInfo.promotionPurpose?.toString() ?: ""

                    } else {
                        params["is_from_cache"] = if (data.isFromCache) "1" else "0"
                    }

                    // 添加tp_id字段
                    params["tp_id"] = event?.tpId ?: ""

                    // 添加订单状态
                    params["order_status"] =
                        data.appInfo.orderInfo?.status?.toString()?.let { UrlUtils.invertFlag(it) } ?: ""
                    // 添加应用一级分类
                    params["app_category"] =
                        data.appInfo.categoryInfo?.firstCategoryId()?.toString() ?: ""
                    params["product_type"] = data.appInfo.productType?.toString() ?: ""

                    params["data_from"] = "0"
                    // As in the click path, link_type is filled from the event only for ads.
                    if (data.appInfo.adRecommend == true) {
                        params["link_type"] = event?.linkType()?.toString() ?: ""
                    } else {
                        params["link_type"] = ""
                    }
                }
            }
            // Returns the exposure data found on the view, or null when the view has none.
            it
        }

        return exposureDatas
    }


    /**
     * 跟踪负反馈事件
     *
     * 通过调用埋点方法，跟踪负反馈事件的详细信息，包括事件类型、反馈词和相关应用信息
     * 
     * @param negativeWord 负反馈词对象
     * @param clickType 点击类型，null表示事件类型，非null表示点击事件
     * @param data 热搜应用信息客户端数据
     * @param isHighlight 是否高亮显示
     */
    @JvmStatic
    fun trackNegativeFeedback(
        negativeWord: NegativeWord?,
        clickType: String?,
        data: HotSearchAppInfoClient?,
        isHighlight: Boolean
    ) {
        // 创建参数映射，初始化事件跟踪的基础参数
        val params = mutableMapOf("tp_id" to "H00", "module_name" to "1")

        // 根据clickType确定事件类型
        params["event_type"] = if (clickType == null) "1" else "0"

        // 如果clickType不为空，添加到参数中

        clickType?.let { it ->
            params["click_type"] =it
        }

        // 添加反馈详情到参数中
        params["feedback_id"] = negativeWord?.wordCode ?: ""
        params["feedback_name"] = negativeWord?.wordDesc ?: ""

        // 添加相关应用信息
        params["id"] = data?.appInfo?.id ?: ""
        params["name"] = data?.appInfo?.name ?: ""
        // The key is sent exactly as spelled, with "1" for highlighted and an empty string
        // otherwise.
        params["is_hightlight"] = if (isHighlight) "1" else ""

        // Both fields are empty when data, its app info or the value itself is null.
        params["ad_recommend"] = data?.appInfo?.adRecommend?.toString() ?: ""
        params["promotion_purpose"] = data?.appInfo?.promotionPurpose?.toString() ?: ""
        // 使用跟踪器发送事件
        Tracking.tracker.track("881301010015", params)
    }

    /**
     * Reports an app action through AdTrackerHub rather than Tracking.tracker. Every entry in
     * extras is optional and looked up by index, so any missing one becomes null.
     */
    fun trackHotSearchAction(data: HotSearchAppInfoClient,vararg extras: String) {
        val appEvent = AppTrackingEvent("1", "31")
        // The supported-app check for ITEM_3 is passed as buildAppParams' only argument, in place
        // of the null used on the exposure path.
        val query = data.buildAppParams(DeviceUtil2.isSupportedApp(ItemKind3.ITEM_3))
        appEvent.trackingAppInfo = query
        // extras[2] is parsed as a number for the first track-info argument, extras[0] and
        // extras[1] are passed as text, and extras[3] becomes dt. For example, ("a", "b", "4")
        // gives 4, "a", "b" and a null dt.
        val trackInfo = data.buildTrackInfo(
            extras.getOrNull(2)?.let { ClickThrottle.parseNumber(it).toInt() },
            extras.getOrNull(0),
            extras.getOrNull(1),
            dt = extras.getOrNull(3)
        )
        appEvent.urlParams = trackInfo
        // Sends the event through AdTrackerHub.
        AdTrackerHub.track(appEvent)
    }

    /**
     * The secondary recommendation tip's exposure on every showing of it (used by
     * HotAppRecommendVH): the tip's event with the module, the row it follows, the tip's style
     * ("1" with its refresh button, "7" without) and the package the recommendation came from.
     */
    fun reportSecRecExposure(data: IHotSearch?, info: IHotSearchInfo, style: String, fromPackage: String) {
        // A linked map keeps the fields in the order written here. Null algo ids become empty
        // strings, while req_id is passed as it is.
        val params = linkedMapOf<String, Any?>(
            "tp_id" to (data?.tpId ?: ""),
            "module_name" to if (data is HotSearchWordsClient) "10" else "1",
            "rec_template_type" to (data?.secRecModel?.templateCode ?: ""),
            "algo_id" to (info.algoId() ?: ""),
            "algo_trace_id" to (info.algoTraceId() ?: ""),
            "req_id" to info.reqId,
            "change_index" to info.recPageNum.toString(),
            "sec_package_name" to fromPackage,
            "exposure_type" to style,
        )
        // Uses report with an Any? map, unlike the other methods, which call track with String
        // maps.
        Tracking.tracker.report("881301010051", params)
    }
}

/** Puts [value] under [key] and [second] (as text) under [secondKey]: two report fields in one call. */
fun MutableMap<String, String>.putExposureItem(key: String, value: String, second: Any?, secondKey: String) {
    this[key] = value
    // Kotlin's Any?.toString() turns a null second value into the text "null", not an empty
    // string.
    this[secondKey] = second.toString()
}
