/*
 * Extension on AppInstaller that suspends while its proxy's installApp runs.
 */
package unnamed

import com.hihonor.search.appinstaller.AppInstaller

internal suspend fun AppInstaller.appInstallCoroutine() {
    appInstallerProxy.installApp()
}
