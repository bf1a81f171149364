/*
 * Checks whether a web detail page can offer its download and reports the outcome through the
 * activity's reportDownloadError. With no download info or no download support it only logs. It
 * also only logs and stops when a UniversalDownloadCardView is already a child of the web
 * container. Otherwise it asks the primary installer for the package's info. A failed lookup or an
 * installed app is reported. Any other state binds the info and then reports null.
 */
package unnamed

import androidx.core.view.children
import com.hihonor.adsdk.base.download.AdDIStatus
import com.hihonor.search.appinstaller.Install
import com.hihonor.search.appinstaller.entity.ResultCode
import com.hihonor.search.feature.mainpage.presentation.page.web.WebDetailActivity
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.UniversalDownloadCardView
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WebDetailInstallCheckJob(
    private val activity: WebDetailActivity,
) {

    suspend fun run() {
        val downloadInfo = activity.downloadInfo
        if (downloadInfo == null || !downloadInfo.supportDownload) {
            LogUtils.i("WebDetailActivity", "download not supported")
        } else {
            val binding = activity.binding
            // Only direct children of the web container are checked, and the first download card
            // found ends the job without any report.
            for (v in binding.webContainer.children) {
                if (v is UniversalDownloadCardView) {
                    LogUtils.i("WebDetailActivity", "download dialog showing")
                    return
                }
            }
            val appInfo =
                AppInstallerFactory.get(InstallerType.PRIMARY).appInstallerProxy
                    .getAppInfo(activity.downloadInfo?.pkgName)
            appInfo.toString()
            // A lookup that found no info (its error code, and the None state) is reported with
            // the download statuses' no-status code and the lookup's reason.
            if (appInfo.errorCode != ResultCode.SUCCESS) {
                activity.reportDownloadError(DownloadError(AdDIStatus.STATUS_NONE, appInfo.errorCode.toString()))
            } else {
                // An app that is already installed reports the download statuses' installed code
                // and skips binding.
                if (appInfo.appState is Install.Success) {
                    activity.reportDownloadError(DownloadError(AdDIStatus.HAS_INSTALL_SUCCESS, "installed"))
                    return
                }
                // Binding is switched to Dispatchers.Main. The null report, meaning no error, is
                // sent only after binding returns.
                withContext(Dispatchers.Main) {
                    BindAppInfoCoroutine(activity, appInfo).run()
                }
                activity.reportDownloadError(null)
            }
        }
    }
}
