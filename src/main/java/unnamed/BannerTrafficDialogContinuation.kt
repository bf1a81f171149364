/*
 * Decides inside a coroutine whether a banner app download needs the traffic dialog, and if so
 * shows it with the remaining size text. Confirming the dialog starts the download through the
 * holder.
 */
package unnamed

import com.hihonor.search.base.listener.NetworkStateManager

import androidx.fragment.app.FragmentActivity
import com.hihonor.search.appinstaller.Download
import com.hihonor.search.appinstaller.view.TrafficDldDialog
import com.hihonor.search.feature.mainpage.data.remote.model.BannerInfo
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineScope

class BannerTrafficDialogContinuation(
    private val holder: BannerAppViewHolder,
    private val appInfo: BannerInfo,
    private val i: String,
    private val downloadTask: AppInstallInfo,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The size text is read before any check, so it is computed even when no dialog is shown.
        val downloadSizeStr = holder.getRemainingSizeText(appInfo)
        // Only "10" while not waiting for Wi-Fi, or "22", show the traffic dialog
        if ((i != "10" || downloadTask.state is Download.WaitingForWifi) && i != "22")
            return

        // Comparing with true treats a null availability result the same as no network.
        if (!(NetworkStateManager.instance.isNetworkAvailable(false) == true)) {
            LogUtils.i("ABannerAppVH", "network not available")
            return
        }
        LogUtils.i("ABannerAppVH", "showTrafficDldDialog ")
        // If the holder's context is not inside a FragmentActivity, the method returns without a
        // dialog. The activity is looked up a second time for newInstance.
        val activity = ActivityUtils.findActivity(holder.context) as? FragmentActivity ?: return
        val fragmentManager = activity.supportFragmentManager ?: return
        TrafficDldDialog.newInstance(holder.pageTag, ActivityUtils.findActivity(holder.context) ?: return, downloadSizeStr,
            null
        ) {
            holder.startDownload(appInfo, i)
        }.show(fragmentManager, "ABannerAppVH")
    }
}
