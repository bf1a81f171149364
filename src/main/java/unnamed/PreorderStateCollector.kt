package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Collects the reservation (preorder) state of a hot-list row's app (written from
 * HotSearchViewHolder3.collectPreorderStatus) and shows each state on the row's download button,
 * as AppInstallStateCollector3's preorder kind shows it.
 */
class PreorderStateCollector(
    private val owner: HotSearchViewHolder3,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val info = owner.searchInfo
        val packageName = if (info is HotSearchAppInfoClient) info.appInfo.pName else info?.item?.packageName
        if (packageName.isNullOrEmpty()) return
        AppInstallerFactory.get(InstallerType.PRIMARY).appInstallerProxy.preorderStateFlow(packageName)
            .collect { preordered -> owner.installButton?.showPreorderResult(null, preordered) }
    }
}
