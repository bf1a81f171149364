package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Collects the reservation (preorder) state of a hot-list row's app (used by
 * HotSearchViewHolder3.collectPreorderStatus) and shows each state on the row's download button,
 * as AppInstallStateCollector3's preorder kind shows it.
 */
class PreorderStateCollector(
    private val owner: Any,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The owner is a home hot search row (HotSearchViewHolder3) or an aggregated-page row
        // (HotSearchViewHolder).
        val info = when (owner) {
            is HotSearchViewHolder3 -> owner.searchInfo
            is HotSearchViewHolder -> owner.hotSearchInfo
            else -> null
        }
        val button = when (owner) {
            is HotSearchViewHolder3 -> owner.installButton
            is HotSearchViewHolder -> owner.installButton
            else -> null
        }
        val packageName = if (info is HotSearchAppInfoClient) info.appInfo.pName else info?.item?.packageName
        if (packageName.isNullOrEmpty()) return
        AppInstallerFactory.get(InstallerType.PRIMARY).appInstallerProxy.preorderStateFlow(packageName)
            .collect { preordered -> button?.showPreorderResult(null, preordered) }
    }
}
