/*
 * Passes the button's module, type and download parameters to its installer for this app.
 */
package unnamed

import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton

private suspend fun AppInstallButton.startAppInstall(appId: String) {
    installer.installApp(appId, moduleName, appType, dldParams, true)
}
