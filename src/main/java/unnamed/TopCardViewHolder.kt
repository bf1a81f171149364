/*
 * Base holder for top-card rows that binds floor exposure tracking. bindFloorExposureData stores
 * the list it gets, so exposureRunnable can rebind that list when it runs later. Only the first
 * card supplies the exposure data. floor_status is added only when the floor holds several cards.
 * Subclasses may override both the binding and the recycle hook.
 */
package unnamed

import android.content.Context
import androidx.viewbinding.ViewBinding
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView

/**
 * 顶心卡片顶层ViewHolder
 */
abstract class TopCardViewHolder(
    @JvmField val binding: ViewBinding
) : BaseCoroutineViewHolder(binding.root) {

    companion object {
        const val TYPE_DEFAULT = 0
    }

    /** The list of the last bind, which the exposure runnable binds again when it runs. */
    private var exposeSource: List<TopCardVos> = emptyList()

    /**
     * Posted rather than called directly so the exposure data is bound later; it reads whatever
     * source the holder holds when it runs.
     */
    val exposureRunnable =
        Runnable { bindFloorExposureData(exposeSource) }

    fun getContext(): Context = itemView.context

    /**
     * No-op by default; subclasses override it to release their state.
     */
    open fun onRecycled() {}

    open fun bindFloorExposureData(dataList: List<TopCardVos>) {
        // The list is stored before the empty check, so a later runnable run sees this list even
        // when it is empty.
        exposeSource = dataList
        // RecyclerView returns -1 when the holder is not bound to an adapter position, and that
        // value is then written as floor_pos "-1".
        val position = absoluteAdapterPosition
        // An empty list logs a warning and binds nothing.
        val data = dataList.firstOrNull()
            ?: run {
                LogUtils.w("TopCardAdapter", "bindFloorExposureData data is null")
                return
            }
        val rootView = itemView.findExposureView()
        // Without an exposure view, the method does nothing and logs nothing.
        if (rootView != null) {
            rootView.exposureData()?.bindExposureData(
                eventId = "881301101",
                data = data,
                status = ExposureStatusHelper,
                type = 2,
                effectiveType = 257,
                areaPercent = AppConfig.instance.swFloorExposurePixel,
            )?.also { param ->
                param["tp_id"] = "H02"
                param["floor_id"] = "14"
                param["floor_pos"] = position.toString()
                // A single-card floor has no floor_status. For two cards with the first folded,
                // the value is "0".
                if (dataList.size > 1) {
                    param["floor_status"] = if (data.isFold) "0" else "1"
                }
                // All three values depend only on the first card's isNewResultPg.
                param["ux_style"] = TopCardTracker.resolveUxStyle(data.isNewResultPg)
                param["page_id"] = TopCardTracker.resolvePageId(data.isNewResultPg)
                param["comp_id"] = TopCardTracker.resolveCompId(data.isNewResultPg)
            }

        }
    }

}
