package unnamed

import android.app.Activity
import com.hihonor.search.appinstaller.entity.AppInfo
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.UniversalDownloadCardView

/**
 * Starts an install of appInfo's package through the card view's installer, marking the request as
 * SDK-driven via the bySdk flag.
 */
class AppInstallAction2(
    private val cardView: UniversalDownloadCardView,
    private val activity: Activity,
    private val appInfo: AppInfo,
) {
    suspend fun invoke() {
        val installer = cardView.appInstaller
        val params = mapOf("bySdk" to "true", "pkgName" to appInfo.pkgName)
        installer.appInstallerProxy.install(activity, params)
    }
}
