package unnamed

import com.hihonor.search.appinstaller.AppInstaller
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that resolves the package name of the current hot search entry and registers
 * a state callback for it with the app installer.
 */
class AppInstallLambda(private val owner: HotSearchController) {
    suspend fun invoke(scope: CoroutineScope) {
        var packageName: String? = null
        // App entries take the package name from appInfo, others from the item; either may be
        // null.
        if (owner.isApp) {
            packageName = owner.hotSearchInfo?.appInfo?.pName
        } else {
            packageName = owner.hotSearchInfo?.item?.packageName
        }
        val installer: AppInstaller = AppInstallerFactory.get(InstallerType.PRIMARY)
        val callback = StateCallback(owner, 8)
        // The package name is passed even when null.
        installer.appInstallerProxy.observeAppState(packageName, callback)
    }
}
