/*
 * Opens an app's detail page in the app market, either through DownloadInstallClient when bySdk is
 * "true" or by launching an ACTION_VIEW intent built from appMarketLink. Launch preparation runs
 * on the main thread first, and a missing pkgName or appMarketLink logs a warning and returns
 * false.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri

import com.hihonor.dlinstall.DownloadInstallClient
import com.hihonor.search.utils.LogUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine

class OpenAppMarketDetailAction(
    private val params: Map<String, String?>,
    private val activity: Activity,
    private val installer: SearchAppInstallManager,
) {
    suspend operator fun invoke(): Any? {

        withContext(Dispatchers.Main) {
            ActivityUtils.prepareForLaunch(activity)
        }

        if (params["bySdk"] == "true") {
            val pkgName = params["pkgName"] ?: run {
                LogUtils.w("HnAppMarketInstaller", "openAppDetailPage params['pkgName'] == null")
                return false
            }
            return DownloadInstallClient.openDetailPage(activity, installer.taskHelper.buildAppInfo(pkgName = pkgName, appId = null, iconLink = null, pendingAppName = null, category = null, remark = null, isDetail = true), 0)
        }

        val appMarketLink = params["appMarketLink"] ?: run {
            LogUtils.w("HnAppMarketInstaller", "openAppDetailPage params['appMarketLink'] == null")
            return false
        }
        if (params["sceneType"] == null) {
            LogUtils.w("HnAppMarketInstaller", "openAppDetailPage params['sceneType'] == null")
        }
        // Every param except appMarketLink is appended as a query parameter, including bySdk and
        // sceneType when present. A null value is written as the text "null".
        val uri = Uri.parse(appMarketLink).buildUpon().apply {
            params.forEach { (key, value) ->
                if (key != "appMarketLink") {
                    appendQueryParameter(key, value.toString())
                }
            }
        }.build()
        LogUtils.longLog("HnAppMarketInstaller", "openAppDetailPage", uri.toString(), true)

        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        runCatching {
            intent.setPackage("com.hihonor.appmarket")
        }

        // After the launch request, resumeSafely is called with true, which becomes the returned
        // value when it resumes the continuation.
        return suspendCancellableCoroutine { continuation ->
            ActivityLauncher.startActivity(intent, activity, awaitResult = true, callback = CancelOnResume(continuation))
            resumeSafely(true, continuation)
        }
    }
}
