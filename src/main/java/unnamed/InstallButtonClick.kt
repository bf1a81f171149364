/*
 * Holds an installer holder, a target and a button so that install() can pass all three to
 * InstallMethodExecutor.
 */
package unnamed

import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton

class InstallButtonClick(
    private val installer: InstallHelper.Holder,
    private val installTarget: SearchScope,
    private val button: AppInstallButton,
) {
    suspend fun install() {
        InstallMethodExecutor.install(installer, installTarget, button)
    }
}
