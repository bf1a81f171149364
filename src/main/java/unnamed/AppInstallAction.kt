/*
 * Starts or resumes an app download for a given state. Both branches pass the button's module
 * name, app type and download parameters, and reach the installer through the button.
 */
package unnamed

import com.hihonor.search.appinstaller.AppState
import com.hihonor.search.appinstaller.Download
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton

class AppInstallAction(
    val state: AppState,
    val button: AppInstallButton,
) {

    suspend operator fun invoke() {

        // Only a Download.Paused state resumes through the installer proxy. Every other state
        // starts a fresh installApp call with the same package.
        if (state is Download.Paused) {
            button.installer.appInstallerProxy.resumeDownload(
                pkgName = state.pkgName,
                moduleName = button.moduleName,
                appType = button.appType,
                dldParams = button.dldParams,
                true,
            )
        } else {
            button.installer.installApp(
                pkgName = state.pkgName,
                moduleName = button.moduleName,
                appType = button.appType,
                dldParams = button.dldParams,
            )
        }
    }
}
