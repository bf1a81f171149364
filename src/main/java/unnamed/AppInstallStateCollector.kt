/*
 * Emits the stored package name into the install button's item-click flow on each invocation.
 */
package unnamed

import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton

class AppInstallStateCollector(
    private val appInstallButton: AppInstallButton,
    private val pkgName: String
) {
    suspend operator fun invoke() {
        appInstallButton.itemClickMutable.emit(pkgName)
    }
}
