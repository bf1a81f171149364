/*
 * Records a click on a hot-search item held by a HotSearchViewHolder3. invoke first works out a
 * load status string, using "9" when the holder reports none. It then resolves the item's position
 * and asks HotSearchController for the shown index and count. Last, it reports the click through
 * the tracker that matches the item's type and logs the clicked package name.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordClient
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineScope

class HotSearchClickHandler(private val holder: HotSearchViewHolder3) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // 获取 loadStatus
        val loadStatus = if (holder.searchInfo !is HotSearchAppInfoClient) {
            (holder.loadStatus() ?: "9").toString()
        } else {
            // App items keep their card id as a tag on the rl_app view, keyed by the same id, and
            // that tag is what loadData receives.
            val cardId = holder.itemView.findViewById<View>(R.id.rl_app).getTag(R.id.rl_app)
            (holder.loadData(cardId) ?: "9").toString()
        }

        // RecyclerView reports NO_POSITION (-1) while the item has no current layout position, so
        // the absolute adapter position is used in that case.
        val position = if (holder.layoutPosition == RecyclerView.NO_POSITION) {
            holder.absoluteAdapterPosition
        } else {
            holder.layoutPosition
        }
        
        val indexAfter = HotSearchController.getShowItemPosition(position, holder.hotSearch, holder.searchInfo)
        // The count is passed on as a string, for example 3 becomes "3".
        val indexBefore = HotSearchController.getShowItemCount(position, holder.hotSearch, holder.searchInfo)
        
        // Items of any other type are neither tracked nor logged.
        when (holder.searchInfo) {
            is HotSearchAppInfoClient -> {
                // Second-recommendation app items report under a different event id than regular
                // app items.
                val eventId = if (holder.searchInfo?.isSecRecItem == true) {
                    "881301010053"
                } else {
                    "881301141"
                }
                HotSearchTracker2.trackHotSearchEvent(
                    holder.searchInfo as HotSearchAppInfoClient,
                    holder.hotSearch,
                    indexAfter,
                    eventId,
                    loadStatus,
                    indexBefore.toString()
                )
                // 日志记录
                val packageName = holder.searchInfo?.appInfo?.pName
                LogUtils.i(holder.logTag, "clickItem $packageName")
            }
            
            is HotSearchWordClient -> {
                WordExposureFactory.reportHotSearchClick(
                    holder.searchInfo as HotSearchWordClient,
                    holder.hotSearch,
                    indexAfter,
                    loadStatus,
                    indexBefore.toString()
                )
                // 日志记录
                val packageName = holder.searchInfo?.item?.packageName
                LogUtils.i(holder.logTag, "clickItem $packageName")
            }
        }
    }
}
