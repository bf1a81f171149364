/*
 * Passes the given path to the installer proxy's install call from a suspend function.
 */
package unnamed

import com.hihonor.search.appinstaller.AppInstaller

class AppInstallerCoroutine(private val installer: AppInstaller) {
    suspend fun run(path: String) {
        installer.appInstallerProxy.install(path)
    }
}
