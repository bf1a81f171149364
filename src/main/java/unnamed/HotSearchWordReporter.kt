/*
 * Builds tracking data for single hot search words. reportExposure attaches exposure fields to the
 * word's exposure view and, when the word has exposure URLs, a URL event of type "18".
 * reportClickEvent reports a click map under one event id through Tracking.tracker.
 * reportClickUrls sends a type "19" URL event for jump type 2. Exposure and click maps share most
 * keys, and only lists whose tpId is "H00" add page_id, comp_id and ux_style.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordClient
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordsClient
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch
import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView
import com.hihonor.search.widget.exposure.view.ExposureConstraintLayout

/**
 * 热搜词条埋点工具类
 */
object HotSearchWordReporter {

    fun reportExposure(
        view: ExposureConstraintLayout,
        item: HotSearchWordClient,
        hotSearch: HotSearchWordsClient?,
        actualIndex: Int,
        validSize: Int
    ) {
        // Without exposure data on the view, nothing is bound.
        val exposureDatas = view.findExposureView().exposureData()
        //曝光
        if (exposureDatas != null) {
            val exposureUrl = item.item.exposureUrl
            // A word with no exposure URLs passes null, so only the event fields are bound.
            val es = if (!exposureUrl.isNullOrEmpty()) {
                val data = ExposureEvent2(0, hotSearch?.searchCode.orEmpty(), "18")
                data.trackingAppInfo = item.toWordEntity(null)
                data.urlParams = UrlParams(
                    time = System.currentTimeMillis(),
                    urls = item.item.exposureUrl
                )
                data
            } else {
                null
            }
            // The transform lambda returns the map unchanged; the fields below are written into
            // the map this call returns.
            val map = exposureDatas.bindExposureData(
                "881301172",
                item,
                ExposureStatusHelper,
                { _, map -> map },
                es,
                2,
                273
            )
            // The four values are joined with "|", for example "3|word|pkg|r1"; a null value
            // appears as the text "null".
            map["_eff_id"] = "${item.index}|${item.item.name}|${item.item.packageName}|${item.reqId}"
            map["search_code"] = hotSearch?.searchCode.orEmpty()
            map["search_name"] = hotSearch?.searchName.orEmpty()
            map["cp_flag"] = hotSearch?.cpFlag.orEmpty()
            map["word_ids"] = item.item.id?.toString().orEmpty()
            map["name"] = item.item.name.orEmpty()
            map["package_name"] = item.item.packageName.orEmpty()
            // item_count is the caller's count of valid items, and position is the word's index
            // among them.
            map["item_count"] = validSize.toString()
            map["position"] = actualIndex.toString()
            map["req_id"] = hotSearch?.reqId.orEmpty()
            map["is_exposure_url_empty"] = if (item.isExposureEmpty) "1" else "0"
            map["algo_id"] = hotSearch?.algoId.orEmpty()
            map["algo_trace_id"] = hotSearch?.algoTraceId.orEmpty()
            map["hot_position"] = hotSearch?.hotPosition?.toString().orEmpty()
            map["display_style"] = hotSearch?.displayStyle.orEmpty()
            //动态ab字段
            val dAbPx = hotSearch?.tpId == "H00"
            if (dAbPx) {
                map["page_id"] = MainPageConfigManager.currentPageId()
                map["comp_id"] = MainPageConfigManager.getHotListCompId()
                map["ux_style"] = hotSearch?.hotAbStyle.orEmpty()
            }
            map["tp_id"] = hotSearch?.tpId.orEmpty()
        }
    }

    /**
     * args must hold at least two values: args[0] is the jump type and args[1] the item count;
     * fewer values throw IndexOutOfBoundsException.
     */
    fun reportClickEvent(
        item: HotSearchWordClient,
        hotSearch: HotSearchWordsClient?,
        actualIndex: Int,
        vararg args: String
    ) {
        val itemClick = Tracking.tracker
        val dic = mutableMapOf<String, String>()
        //基础字段
        dic["search_code"] = hotSearch?.searchCode.orEmpty()
        dic["search_name"] = hotSearch?.searchName.orEmpty()
        dic["cp_flag"] = hotSearch?.cpFlag.orEmpty()
        dic["word_ids"] = item.item.id?.toString().orEmpty()
        dic["name"] = item.item.name.orEmpty()
        dic["package_name"] = item.item.packageName.orEmpty()
        dic["item_count"] = args[1]
        dic["position"] = actualIndex.toString()
        dic["jump_type"] = args[0]
        dic["req_id"] = hotSearch?.reqId.orEmpty()
        dic["is_click_url_empty"] = if (item.isClickEmpty) "1" else "0"
        // request_id and round_id are read from the shared tracker at the moment of the click.
        dic["request_id"] = itemClick.requestId
        dic["round_id"] = itemClick.roundId
        dic["algo_id"] = hotSearch?.algoId.orEmpty()
        dic["algo_trace_id"] = hotSearch?.algoTraceId.orEmpty()
        dic["hot_position"] = hotSearch?.hotPosition?.toString().orEmpty()
        dic["display_style"] = hotSearch?.displayStyle.orEmpty()
        //动态ab字段
        val dAb = hotSearch?.tpId == "H00"
        if (dAb) {
            dic["page_id"] = MainPageConfigManager.currentPageId()
            dic["comp_id"] = MainPageConfigManager.getHotListCompId()
            dic["ux_style"] = hotSearch?.hotAbStyle.orEmpty()
        }
        dic["tp_id"] = hotSearch?.tpId.orEmpty()
        // click_type is always "0" here, whatever the jump type.
        dic["click_type"] = "0"
        itemClick.report("881301140", dic)
    }

    /**
     * A word's click URLs (data a HotSearchWordClient, search its HotSearchWordsClient or null).
     * A hot list's own clicks (see more, refresh: HotSearchExposureReporter, ItemClickDispatcher)
     * pass the list, which has no click URL: nothing is tracked for it. jumpTypes must not be empty.
     */
    fun reportClickUrls(data: Any, search: IHotSearch?, jumpTypes: Array<String>) {
        val item = data as? HotSearchWordClient ?: return
        // search must be null or a HotSearchWordsClient; any other IHotSearch throws
        // ClassCastException.
        val hotSearch = search as HotSearchWordsClient?
        val jumpType = jumpTypes[0]
        // The jump type is parsed as an integer, so a non-numeric value skips tracking and "02"
        // counts as 2.
        if (jumpType.toIntOrNull() == 2) {
            val clickUrl = item.item.clickUrl
            if (!clickUrl.isNullOrEmpty()) {
                // Click URLs use event type "19", while exposure URLs use "18".
                val es = ExposureEvent2(0, hotSearch?.searchCode.orEmpty(), "19")
                es.trackingAppInfo = item.toWordEntity(null)
                es.urlParams = UrlParams(
                    time = System.currentTimeMillis(),
                    urls = item.item.clickUrl
                )
                AdTrackerHub.track(es)
            }
        }
    }
}
