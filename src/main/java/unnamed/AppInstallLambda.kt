package unnamed

import com.hihonor.search.appinstaller.AppInstaller
import com.hihonor.search.appinstaller.AppState
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * Suspend lambda that resolves the package name of the current hot search entry and registers
 * a state callback for it with the app installer.
 */
class AppInstallLambda(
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
        var packageName: String? = null
        // App entries take the package name from appInfo, others from the item; either may be
        // null.
        if (info is HotSearchAppInfoClient) {
            packageName = info.appInfo.pName
        } else {
            packageName = info?.item?.packageName
        }
        val installer: AppInstaller = AppInstallerFactory.get(InstallerType.PRIMARY)
        // Each observed state goes to the row's download button.
        val callback = FlowCollector<AppState> { state -> button?.setAppState(state) }
        // The package name is passed even when null.
        installer.appInstallerProxy.observeAppState(packageName, callback)
    }
}
