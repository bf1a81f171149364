/*
 * Reports the exposure of a query-association list by binding the list to the view's exposure
 * data, then writing page, floor and style fields into the map that binding returns.
 */
package unnamed

import android.view.View
import com.hihonor.search.feature.mainpage.data.remote.model.QueryAssociateList
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView

internal object AssociateExposure {
    fun reportAssociateExposure(
        view: View,
        list: QueryAssociateList?,
        floorPos: String?,
        pageId: String?,
        compId: String?,
        subTpId: String?,
        floorStr: String?,
        alternateFloor: Boolean,
    ): Unit {
        // Nothing is reported when the view has no exposure view or that view has no exposure
        // data.
        val data = view.findExposureView()?.exposureData()
        if (data != null) {
            val map =
                data.bindExposureData(
                    "881301101",
                    list,
                    ExposureStatusHelper,
                    null,
                    null,
                    2,
                    257,
                    AppConfig.instance.swFloorExposurePixel,
                )
            if (map != null) {
                // For example, a null subTpId gives tp_id H01 and no sub_tp_id key, while subTpId
                // "x" gives tp_id H02 and sub_tp_id "x".
                map["tp_id"] = if (subTpId == null) "H01" else "H02"
                if (subTpId != null) {
                    map["sub_tp_id"] = subTpId
                }
                map["floor_id"] = if (alternateFloor) "44" else "11"
                // Null floor, page and component values are written as empty strings, so these
                // keys are always set.
                map["floor_str"] = floorStr.orEmpty()
                map["floor_pos"] = floorPos.orEmpty()
                map["page_id"] = pageId.orEmpty()
                map["comp_id"] = compId.orEmpty()
                map["ux_style"] = "association_1001"
            }
        }
    }
}
