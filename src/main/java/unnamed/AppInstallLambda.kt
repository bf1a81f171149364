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
    private val owner: HotSearchViewHolder3,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var packageName: String? = null
        // App entries take the package name from appInfo, others from the item; either may be
        // null.
        if (owner.searchInfo is HotSearchAppInfoClient) {
            packageName = owner.searchInfo?.appInfo?.pName
        } else {
            packageName = owner.searchInfo?.item?.packageName
        }
        val installer: AppInstaller = AppInstallerFactory.get(InstallerType.PRIMARY)
        // Each observed state goes to the row's download button.
        val callback = FlowCollector<AppState> { state -> owner.installButton?.setAppState(state) }
        // The package name is passed even when null.
        installer.appInstallerProxy.observeAppState(packageName, callback)
    }
}
