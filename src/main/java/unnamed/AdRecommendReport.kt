package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Saves a reserved hot-list app's order status (used by HotSearchViewHolder3's reservation
 * callback, which sets the status to 2 and launches this on the IO dispatcher): the cached hot
 * search list is rewritten with the new status through HotSearchController.updateOrderStatus.
 */
class AdRecommendReport(
    private val info: HotSearchAppInfoClient,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val status = info.appInfo.orderInfo?.status ?: return
        HotSearchController.updateOrderStatus(status, info.appInfo.pName.orEmpty())
    }
}
