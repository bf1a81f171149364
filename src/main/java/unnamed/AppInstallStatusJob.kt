/*
 * Starts watching one package's install state through the button's installer proxy, handing each
 * update to an InstallStatusCollector for that button.
 */
package unnamed

import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton

class AppInstallStatusJob(
    private val button: AppInstallButton,
    private val packageName: String,
) {

    suspend fun run() {
        val installer = button.installer
        installer.appInstallerProxy.observeAppState(packageName, InstallStatusCollector(button, 0))
    }
}
