/*
 * A list row that shows a SatisfactionSurveyView and binds its exposure tracking data, tagging it
 * with fixed tp_id and floor_id values plus the caller's subTpId and floorStr.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.presentation.floor.view.SatisfactionSurveyView
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView

class SatisfactionSurveyViewHolder(view: View): RecyclerView.ViewHolder(view) {
    val surveyView = view.findViewById<SatisfactionSurveyView>(R.id.satisfaction_survey)

    companion object{
        // @JvmStatic lets Java callers invoke bindExposure directly on the class.
        @JvmStatic
        fun bindExposure(holder: SatisfactionSurveyViewHolder, itemData: Any, floorStr: String?, subTpId: String) {
            // If the view has no exposure data, nothing is bound.
            holder.itemView.findExposureView().exposureData()?.apply {
                bindExposureData(
                    "881301101",
                    itemData,
                    ExposureStatusHelper,
                    type = 2,
                    effectiveType = 257,
                    areaPercent = AppConfig.instance.swFloorExposurePixel
                ).apply {
                    put("tp_id", "H02")
                    put("sub_tp_id", subTpId)
                    put("floor_id", "32")
                    // A null floorStr is stored as an empty string, so the floor_str key is always
                    // present.
                    put("floor_str", floorStr ?: "")
                }
            }
        }
    }
}
