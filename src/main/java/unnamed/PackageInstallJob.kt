/*
 * Installs appPackage through the primary installer if DeviceUtil2 supports the
 * PKG_DEVICE_MANAGER_VERSION_2 channel, otherwise through the secondary one, flagging the request
 * bySdk.
 */
package unnamed

import android.app.Activity

internal suspend fun installPackage(context: Activity, appPackage: String) {
    val agent = if (DeviceUtil2.isSupportedApp(InstallChannels.PKG_DEVICE_MANAGER_VERSION_2)) {
        AppInstallerFactory.get(InstallerType.PRIMARY)
    } else {
        AppInstallerFactory.get(InstallerType.SECONDARY)
    }
    agent.appInstallerProxy.install(context, mapOf("bySdk" to "true", "pkgName" to appPackage))
}
