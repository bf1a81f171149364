/*
 * Runs the installer proxy's install check and, when it fails, resets the button's install state
 * on the main thread.
 */
package unnamed

import android.app.Activity
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AppInstallButton.appInstallCheck(
    currentActivity: Activity,
    param: Map<String, Any>,
) {
    if (!installer.appInstallerProxy.checkInstall(currentActivity, param)) {
        withContext(
            Dispatchers.Main
        ) {
            resetInstallState()
        }
    }
}
