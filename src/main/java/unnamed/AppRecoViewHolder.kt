package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper

/**
 * Holder of the similar-apps card (view type 3 of TopAppCardDefStyleAdapter, layout top_app_reco).
 * The adapter reads its views under the names below; the binding holds them as container, tvTitle,
 * appList and btnChange.
 */
class AppRecoViewHolder(
    itemView: View,
    val exposureHelper: RecyclerViewExposureHelper?
) : RecyclerView.ViewHolder(itemView) {

    val binding = Views(TopAppRecoBinding.bind(itemView))

    class Views(bound: TopAppRecoBinding) {
        val recoContainer = bound.container
        val titleView = bound.tvTitle
        val recoList = bound.appList
        val actionView = bound.btnChange
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /** The item type TopAppCardDefStyleAdapter gives the similar-apps card. */
        @JvmField
        val typeId = 3
    }
}
