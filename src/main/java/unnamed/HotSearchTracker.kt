/*
 * Builds tracking events for hot-search words. There are three entry points: ad click tracking,
 * exposure binding and item click events. The exposure and item-click paths fill almost the same
 * keys from the word and its list. When the list's tpId is "H00", both also add page and component
 * values from MainPageConfigManager. Missing list data is written as empty strings, not left out,
 * except for dst_user_type.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordClient
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordsClient
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch
import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView
import com.hihonor.search.widget.exposure.view.ExposureConstraintLayout

object HotSearchTracker {

    @JvmStatic
    fun reportClick(
        data: HotSearchWordClient,
        search: IHotSearch?,
        tag: Array<String>,
    ) {
        // The cast requires search to be null or a HotSearchWordsClient; any other IHotSearch
        // implementation throws.
        val hotSearch = search as HotSearchWordsClient?
        tag[0].toIntOrNull()?.apply {
            if (this == 2 && !data.item.clickUrl.isNullOrEmpty()) {
                AdTrackerHub.track(
                    ExposureEvent2(0, hotSearch?.searchCode.orEmpty(), "19").apply {
                        trackingAppInfo = data.toWordEntity(null)
                        // The timestamp is taken when the click is reported.
                        urlParams = UrlParams(System.currentTimeMillis(), urls = data.item.clickUrl)
                    }
                )
            }
        }
    }

    fun reportExposure(
        view: ExposureConstraintLayout,
        hotWord: HotSearchWordClient,
        hotSearch: HotSearchWordsClient?,
        pos: Int,
        itemCount: Int,
    ) {
        // Parameters are filled only if the view has exposure data and binding returns a map. The
        // ad exposure event is attached only when the word has an exposure URL; otherwise null is
        // passed.
        view.findExposureView().exposureData()?.bindExposureData(
            eventId = "881301172",
            data = hotWord,
            status = ExposureStatusHelper,
            { _, map -> map },
            if (hotWord.item.exposureUrl.isNullOrEmpty()) null else ExposureEvent2(
                0, hotSearch?.searchCode.orEmpty(), "18"
            ).apply {
                trackingAppInfo = hotWord.toWordEntity(null)
                urlParams = UrlParams(System.currentTimeMillis(), urls = hotWord.item.exposureUrl)
            },
            2,
            273,
        )?.also { param ->
            param["_eff_id"] = "${hotWord.index}|${hotWord.item.name}|${hotWord.item.packageName}|${hotWord.reqId}"
            // These list-level keys all fall back to "" when hotSearch is null.
            param["search_code"] = hotSearch?.searchCode.orEmpty()
            param["search_name"] = hotSearch?.searchName.orEmpty()
            param["cp_flag"] = hotSearch?.cpFlag.orEmpty()
            param["word_ids"] = hotWord.item.wordId.orEmpty()
            param["name"] = hotWord.item.name.orEmpty()
            param["package_name"] = hotWord.item.packageName.orEmpty()
            param["item_count"] = itemCount.toString()
            param["position"] = pos.toString()
            param["req_id"] = hotSearch?.reqId.orEmpty()
            // The flag comes from the word's own isExposureEmpty property, not from the
            // exposureUrl check above.
            param["is_exposure_url_empty"] = if (hotWord.isExposureEmpty) "1" else "0"
            param["algo_id"] = hotSearch?.algoId.orEmpty()
            param["algo_trace_id"] = hotSearch?.algoTraceId.orEmpty()
            // A null hotPosition becomes "", not "null".
            param["hot_position"] = hotSearch?.hotPosition?.toString().orEmpty()
            param["display_style"] = hotSearch?.displayStyle.orEmpty()
            // Only lists with tpId "H00" get page_id, comp_id and ux_style.
            if (hotSearch?.tpId == "H00") {
                param["page_id"] = MainPageConfigManager.currentPageId()
                param["comp_id"] = MainPageConfigManager.getHotListCompId()
                param["ux_style"] = hotSearch?.hotAbStyle.orEmpty()
            }
            param["tp_id"] = hotSearch?.tpId.orEmpty()
            // Unlike the other keys, dst_user_type is left out entirely when userType is null.
            hotSearch?.userType?.let {
                param["dst_user_type"] = it.toInt().toString()
            }
        }
    }

    /**
     * tag must hold at least two values: tag[0] becomes jump_type and tag[1] becomes item_count.
     * Fewer values throw an index exception.
     */
    fun reportItemClick(
        markerHw: HotSearchWordClient,
        data: HotSearchWordsClient?,
        index: Int,
        vararg tag: String,
    ) {
        // The tracker is read once, so request_id and round_id come from the same instance.
        val tracker = Tracking.tracker
        tracker.onEvent(
            "881301140",
            LinkedHashMap<String, String>().apply {
                put("search_code", data?.searchCode.orEmpty())
                put("search_name", data?.searchName.orEmpty())
                put("cp_flag", data?.cpFlag.orEmpty())
                val item = markerHw.item
                put("word_ids", item.wordId.orEmpty())
                put("name", item.name.orEmpty())
                put("package_name", item.packageName.orEmpty())
                put("item_count", tag[1])
                put("position", index.toString())
                put("jump_type", tag[0])
                put("req_id", data?.reqId.orEmpty())
                // The flag comes from the word's isClickEmpty property; clickUrl is not checked
                // here.
                put("is_click_url_empty", if (markerHw.isClickEmpty) "1" else "0")
                put("request_id", tracker.requestId)
                put("round_id", tracker.roundId)
                put("algo_id", data?.algoId.orEmpty())
                put("algo_trace_id", data?.algoTraceId.orEmpty())
                put("hot_position", data?.hotPosition?.toString().orEmpty())
                put("display_style", data?.displayStyle.orEmpty())
                // This is the same "H00"-only extension as in the exposure path.
                if (data?.tpId == "H00") {
                    put("page_id", MainPageConfigManager.currentPageId())
                    put("comp_id", MainPageConfigManager.getHotListCompId())
                    put("ux_style", data?.hotAbStyle.orEmpty())
                }
                put("tp_id", data?.tpId.orEmpty())
                put("click_type", "0")
                // As in the exposure path, the key is left out when userType is null.
                data?.userType?.let {
                    put("dst_user_type", it.toInt().toString())
                }
            }
        )
    }
}
