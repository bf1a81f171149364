package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView

/**
 * Result item holder that binds the query and reports the card's exposure data.
 */
class ItemViewHolder(parent: ViewGroup, context: Activity, private val showQuery: Boolean) :
    AbstractResultAppHolder(
        ResultItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        context
    ) {

    /**
     * With a null query the content is not rebound; exposure data is still reported.
     */
    fun reportExposure(itemData: ItemInfo, query: Query?) {
        if (query != null) {
            (binding as ResultItemBinding).contentView.bind(10, showQuery, query, "")
        }
        // Only runs when an exposure view with exposure data is found; otherwise nothing is
        // reported.
        itemView.findExposureView()?.exposureData()?.bindExposureData(
            "881301101",
            itemData,
            ExposureStatusHelper,
            null,
            type = 2,
            effectiveType = 257,
            areaPercent = AppConfig.instance.swFloorExposurePixel,
        )?.let {
            // The returned map gets fixed tp, sub tp and floor ids, and floor_str is always empty.
            it["tp_id"] = "H02"
            it["sub_tp_id"] = "H31"
            it["floor_id"] = "32"
            it["floor_str"] = ""
        }
    }
}
