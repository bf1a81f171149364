package unnamed

import com.hihonor.search.feature.mainpage.data.local.model.ExpAppShopItemData
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

/**
 * Follows the install state of the item's package through the recommended-app installer, reporting
 * each state to a callback bound to the item and its corner image.
 */
class ExpAppInstallAction(
    private val appItem: ExpAppShopItemData,
    private val appImageView: HwImageView,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val appInstallerProxy = AppInstallerFactory.get(InstallerType.PRIMARY).appInstallerProxy
        // The package name serves as the key passed to install.
        val abCaseKey = appItem.appInfo?.pkgName
        val isInstallAppCaseResult = ExpAppInstallCallback(appItem, appImageView)
        appInstallerProxy.observeAppState(abCaseKey, isInstallAppCaseResult)
    }
}
