/*
 * Builds analytics records for a hot-search entry. bindExposure attaches exposure data to the
 * view's exposure target and fills it with the entry's fields. reportSwitchEvent collects similar
 * fields, plus the tracker's request and round ids, for a switch event. Both methods add page,
 * component and style fields only when tpId is "H00", and a link type only for HotSearchAppClient
 * entries.
 */
package unnamed

import android.view.View
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppClient
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView

object HotSearchExposureTracker {
    @JvmStatic
    fun bindExposure(view: View, search: IHotSearch) {
        val exposureView = view.findExposureView()
        // When the exposure view has no exposure data, bindExposureData is not called and nothing
        // is filled.
        val materialExposure = exposureView.exposureData()?.bindExposureData(
            "881301139",
            search,
            ExposureStatusHelper,
            ExposureMapUpdater(6),
            type = 2,
            effectiveType = 257,
            areaPercent = AppConfig.instance.swFloorExposurePixel
        )
        materialExposure?.apply {
            put("search_code", search.searchCode().toString())
            put("search_name", search.searchName().toString())
            put("package_name", search.pkName() ?: "")
            put("req_id", search.reqId() ?: "")
            put("algo_id", search.algoId() ?: "")
            put("algo_trace_id", search.algoTraceId() ?: "")
            if (search.tpId == "H00") {
                put("page_id", MainPageConfigManager.currentPageId())
                put("comp_id", MainPageConfigManager.getHotListCompId())
                put("ux_style", search.hotAbStyle ?: "")
            }
            put("hot_position", search.hotPosition.toString())
            put("tp_id", search.tpId ?: "")
            when (search) {
                is HotSearchAppClient -> {
                    search.linkType()?.let {
                        put("link_type", it.toInt().toString())
                    }
                }
            }
        }
    }

    fun IHotSearch.reportSwitchEvent(vararg switchType: String) {
        // A linked map keeps the keys in insertion order for the report.
        val data = linkedMapOf<String, String>()
        data["tp_id"] = tpId ?: ""
        data["search_code"] = this.searchCode().toString()
        data["search_name"] = this.searchName().toString()
        // Only the first switch type is read; a call with none throws an index-out-of-bounds
        // exception.
        data["switch_type"] = switchType[0]
        data["package_name"] = this.pkName() ?: ""
        data["req_id"] = this.reqId() ?: ""
        val tracker = Tracking.tracker
        data["request_id"] = tracker.requestId
        data["round_id"] = tracker.roundId
        data["algo_id"] = this.algoId() ?: ""
        data["algo_trace_id"] = this.algoTraceId() ?: ""
        data["hot_position"] = this.hotPosition.toString()
        if (tpId == "H00") {
            data["ux_style"] = this.hotAbStyle ?: ""
            data["page_id"] = MainPageConfigManager.currentPageId()
            data["comp_id"] = MainPageConfigManager.getHotListCompId()
        }
        when (this) {
            is HotSearchAppClient -> {
                this.linkType()?.let {
                    data["link_type"] = it.toInt().toString()
                }
            }
        }
        val pkgName = this.pkName() ?: ""
        // Without a package name, install state is reported as empty and the event is sent at
        // once; otherwise the app's status is queried first, and the data goes to
        // InstallStateReporter.
        if (pkgName.isBlank()) {
            data["is_installed"] = ""
            tracker.report("881301138", data)
        } else {
            TrackingController.queryAppStatus(pkgName, InstallStateReporter(1, data))
        }

    }
}
