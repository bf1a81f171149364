/*
 * Builds and sends tracking events for search result floors: one exposure binding for a result
 * item and three click reports. Each report starts from the page id, then adds the optional sub
 * page id and the floor data. The click reports add the tracker's webReqId and send their map
 * through Tracking.tracker. The floor item and header reports read the floor position from
 * tabFloorPosition when the sub page id is H29, and from floorPosition otherwise.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import com.hihonor.search.feature.mainpage.data.local.model.HnCollectItemData
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView

object SearchExposureTracker {
    fun reportItemExposure(
        exposeView: View,
        floorId: Int,
        itemData: SearchResultData,
        visibility: Boolean,
        pageId: String,
        deviceStatus: Int,
        cardLinkList: String?,
        exposureItem: ExposureItem?,
    ) {
        // An invisible item binds nothing, so no exposure is recorded for it.
        if (!visibility) return

        // When exposureData gives null or bindExposureData returns null, the extra fields below
        // are skipped without error.
        exposeView.findExposureView().exposureData()
            ?.bindExposureData(
                "881301101",
                itemData,
                ExposureStatusHelper,
                ExposureMapper(1, itemData, exposureItem),
                type = 2,
                effectiveType = 257,
                areaPercent = AppConfig.instance.swItemExposurePixel
            )
            ?.apply {
                put("tp_id", pageId)
                itemData.subTpId?.let { put("sub_tp_id", it) }

                cardLinkList?.let { put("floor_str", it)}
                put("floor_id", floorId.toString())
                // floor_status is written only for deviceStatus 0, as 0 when collapsed and 1 when
                // expanded; for any other status an earlier value is removed.
                if (deviceStatus == 0) {
                    put("floor_status", if (itemData.isCollapse) "0" else "1")
                } else {
                    remove("floor_status")
                }
                // The comparison with true also covers a null flag, which adds no device fields.
                if (itemData.isCrossTerminalResult == true) {
                    put("device_type", itemData.deviceType ?: "")
                    put("device_name", itemData.deviceAliasName ?: "")
                }
            }
    }

    @JvmStatic
    fun reportFloorItemClick(
        extData: String,
        itemData: SearchResultData,
        clickType: String?,
        dataSize: Int,
        pageId: String,
    ) {
        val trackHelper = Tracking.tracker
        val map = mutableMapOf("tp_id" to pageId)
        itemData.subTpId?.let { map.put("sub_tp_id", it) }
        map.put("floor_id", extData)
        // For example, an item whose sub_tp_id is H29 reports its tabFloorPosition instead of
        // floorPosition.
        val floorPosition = if (itemData.subTpId == "H29") {
            itemData.tabFloorPosition
        } else {
            itemData.floorPosition
        }
        map.put("floor_pos", floorPosition.toString())
        map.put("click_type", clickType ?: "0")
        map.put("item_pos", dataSize.toString())
        map.put("web_req_id", trackHelper.webReqId)
        trackHelper.report("881301107", map)
    }

    fun reportItemClick(
        searchResultData: SearchResultData,
        itemPos: Int,
        itemCount: Int,
        packageName: String?,
        title: String?,
        clickType: String?,
        pageId: String,
        floorId: Int,
    ) {
        val trackHelper = Tracking.tracker
        val map: MutableMap<String, String> = mutableMapOf("tp_id" to pageId)
        searchResultData.subTpId?.let { map.put("sub_tp_id", it) }
        map.put("floor_id", floorId.toString())
        map.put("floor_pos", searchResultData.floorPosition.toString())
        map.put("item_pos", "$itemPos")
        map.put("item_count", "$itemCount")
        map.put("click_type", clickType ?: "0")
        // package_name is added only when non-empty, while title is always added, as an empty
        // string when null.
        if (!TextUtils.isEmpty(packageName)) {
            map.put("package_name", packageName ?: "")
        }

        map.put("title", title ?: "")

        map.put("web_req_id", trackHelper.webReqId)
        // For floor 27 the item at itemPos must be an HnCollectItemData; if the index is out of
        // range or the type differs, the method returns and no click event is sent.
        if (floorId == 27) {
            val item = searchResultData.itemResults?.getOrNull(itemPos) as? HnCollectItemData ?: return
            val collectType = item.hnCollectItemType
            map.put("collect_type", collectType ?: "")
        }
        trackHelper.report("881301108", map)
    }

    fun reportFloorHeaderClick(itemData: SearchResultData, floorId: String, pageId: String) {
        val trackHelper = Tracking.tracker
        val map: MutableMap<String, String> = mutableMapOf("tp_id" to pageId)
        itemData.subTpId?.let { map.put("sub_tp_id", it) }
        map.put("floor_id", floorId)
        val floorPosition = if (itemData.subTpId == "H29") {
            itemData.tabFloorPosition
        } else {
            itemData.floorPosition
        }
        map.put("floor_pos", floorPosition.toString())
        // click_type is 1 when the floor is expanded and 2 when it is collapsed at the time of the
        // click.
        map.put("click_type", if (!itemData.isCollapse) "1" else "2")
        map.put("web_req_id", trackHelper.webReqId)

        if (itemData.isCrossTerminalResult == true) {
            map.put("device_type", itemData.deviceType ?: "")
            map.put("device_name", itemData.deviceAliasName ?: "")
        }
        trackHelper.report("881301107", map)
    }
}
