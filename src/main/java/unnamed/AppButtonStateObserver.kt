/*
 * Feeds each state from the holder's install button flow to a TopCardAppCollector built from the
 * card data, list, index and scope.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.TopCardAppBaseData
import kotlinx.coroutines.CoroutineScope

class AppButtonStateObserver(
    private val holder: TopAppCardDefStyleViewHolder,
    private val appData: TopCardAppBaseData,
    private val item: AppData2,
    private val list: List<ViewAppData?>,
    private val index: Int
) {
    suspend fun observe(scope: CoroutineScope) {
        // With no button or no flow, returns at once.
        holder.installButton?.btnStateFlow?.collect(
            TopCardAppCollector(appData, holder, item, list, index, scope)
        ) ?: return
    }
}
