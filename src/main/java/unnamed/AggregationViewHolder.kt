/*
 * Holds a row that contains its own inner RecyclerView and ties it to exposure tracking. The
 * constructor finds the inner list and its ExposureFrameLayout wrapper and gives the list a card
 * background. Exposure requests from outside are forwarded to an optional
 * RecyclerViewExposureHelper.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.widget.exposure.ExposureDatas
import com.hihonor.search.widget.exposure.ICheckExposureByUser
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import com.hihonor.search.widget.exposure.view.ExposureFrameLayout

class AggregationViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView),
    ICheckExposureByUser {

    @JvmField
    val recyclerView: RecyclerView
    @JvmField
    var exposureHelper: RecyclerViewExposureHelper? = null

    init {
        recyclerView = itemView.findViewById(R.id.rv_agg)
        val floatView = itemView.findViewById<ExposureFrameLayout>(R.id.ll_agg)
        // findViewById returns null when the layout has no ll_agg view, so the flag is switched
        // off only when the wrapper exists.
        floatView?.setFindChildExposureView(false)
        BlurUtil2.setCardBackgroundWithDefaults(
            recyclerView,
            false,
            11,
            R.dimen.magic_corner_radius_large,
            2
        )
    }

    override fun checkExposure(reason: String?) {
        // The reason is ignored; every check re-runs the helper's scroll pass.
        exposureHelper?.onScroll()
    }

    override fun forceExposure(data: ExposureDatas) {
        exposureHelper?.forceExposureVisible(data)
    }
}
