/*
 * Handles a click on a hot search row: it runs the holder's action first, then reports the click.
 * It implements a suspend function type, so it can be invoked on a coroutine scope, and invoke
 * only delegates to handleClick. The action's result string goes into the report, together with
 * two values that HotSearchController derives from the holder's position. The tracker that
 * receives the report is chosen by the runtime type of hotSearchInfo.
 */
package unnamed

import android.view.View
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordClient
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineScope

class HotSearchClickHandler2(
    private val holder: HotSearchViewHolder
) : suspend (CoroutineScope) -> Unit {

    /** The aggregated hot item click (ItemClickDispatcher kind 7) runs this on the row's scope. */
    override suspend fun invoke(scope: CoroutineScope) = handleClick()

    suspend fun handleClick() {
        // App entries run handleItemAction with the tag stored on the rl_app view, and other
        // entries run handleDefaultAction. A null result from either becomes "9".
        val index1: String = (if (holder.hotSearchInfo !is HotSearchAppInfoClient) {
            holder.handleDefaultAction()?.toString()
        } else {
            holder.handleItemAction(
                holder.itemView.findViewById<View>(R.id.rl_app).getTag(R.id.rl_app)
            )?.toString()
        }) ?: "9"
        // layoutPosition is used unless it is RecyclerView.NO_POSITION (-1), in which case
        // absoluteAdapterPosition is used instead.
        val before = holder.layoutPosition.takeUnless { it == -1 }
            ?: holder.absoluteAdapterPosition
        val offsetAfter = HotSearchController.getShowItemPosition(before, holder.hotSearch, holder.hotSearchInfo)
        val before2 = holder.layoutPosition.takeUnless { it == -1 }
            ?: holder.absoluteAdapterPosition
        var offsetBefore = HotSearchController.getShowItemCount(before2, holder.hotSearch, holder.hotSearchInfo)
        // The count drops by one when the see-more entry is shown and configured. For example, a
        // count of 5 is reported as "4".
        if (MainPageConfigManager.isSeeMoreShown() && !holder.hotSearch?.seeMore().isEmptyConfig()) {
            offsetBefore--
        }
        val wordClient = holder.hotSearchInfo
        // Any other hotSearchInfo type, including null, still runs the action above but sends no
        // report.
        when {
            wordClient is HotSearchAppInfoClient -> {
                // The event id passed here depends on whether the item is flagged isSecRecItem.
                HotSearchTracker2.trackHotSearchEvent(
                    wordClient,
                    holder.hotSearch,
                    offsetAfter,
                    if (holder.hotSearchInfo?.isSecRecItem == true) "881301010053" else "881301141",
                    index1,
                    offsetBefore.toString()
                )
                LogUtils.i(holder.TAG, "clickItem ${holder.hotSearchInfo?.appInfo?.pName}")
            }

            wordClient is HotSearchWordClient -> {
                WordExposureFactory.reportHotSearchClick(
                    wordClient,
                    holder.hotSearch,
                    offsetAfter,
                    index1,
                    offsetBefore.toString()
                )
                LogUtils.i(holder.TAG, "clickItem ${holder.hotSearchInfo?.item?.packageName}")
            }
        }
    }
}
