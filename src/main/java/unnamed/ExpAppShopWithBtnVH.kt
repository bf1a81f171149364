/*
 * Binds a recommended app-shop item that has an install button. Binding cancels the previous state
 * job, inflates a fresh button, starts bindExpAppShop and routes button clicks through
 * AppInstallBinder. A click goes to handleDownloadClick, which reports the event. On Wi-Fi it then
 * starts the download directly. On mobile data it first asks in a traffic dialog, whose text comes
 * from getDownloadProgressText. Game apps also get an ad-tracking report.
 */
package unnamed

import com.hihonor.search.base.listener.NetworkStateManager

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.hihonor.search.appinstaller.AppInstaller
import com.hihonor.search.appinstaller.Download
import com.hihonor.search.appinstaller.view.TrafficDldDialog
import com.hihonor.search.feature.mainpage.data.local.model.ExpAppShopItemData
import com.hihonor.search.feature.mainpage.data.local.model.MatchData
import com.hihonor.search.feature.mainpage.data.remote.model.AppData
import com.hihonor.search.feature.mainpage.data.remote.model.toGameTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlParams
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.Job

open class ExpAppShopWithBtnVH(parent: ViewGroup) : RecomBaseViewHolder(
    RecommendAppTopBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
) {

    /**
     * Set by each bindItem and read by the click and dialog paths, so it is null until the first
     * bindItem.
     */
    private var btnView: AppInstallButton? = null

    // The button's click-collection job, which AppInstallBinder replaces on each bind.
    @JvmField
    var bindJob: Job? = null

    // The holder's state-collection job and installer are the base's (RecomBaseViewHolder.job,
    // .appInstaller: the same primary installer).

    override fun bindData(data: MatchData) {
        // Only ExpAppShopItemData is handled here; any other model is logged and left unbound.
        if (data !is ExpAppShopItemData) {
            LogUtils.i("RecommendChildAdapter", "ExpAppShopWithBtnVH data !is ExpAppShopItemData")
            return
        }
        // For order games the corner icon's visibility is left as it was; other apps hide it when
        // their package is installed.
        data.appInfo?.let { appInfo ->
            if (!appInfo.isOrderGame()) {
                (binding as RecommendAppTopBinding).cornerIcon.visibility =
                    if (PackageUtils.isPackageInstalled(appInfo.pkgName)) View.GONE else View.VISIBLE
            }
        }
    }

    override fun bindItem(
        pageDesc: String,
        model: MatchData,
        eventIndex: Int,
        eventIx: Int,
        adapterPos: Int?,
    ) {
        val downloadData = model as? ExpAppShopItemData ?: return
        // Stops the previous item's collection, so a recycled holder does not keep updating the
        // button for an old item.
        job?.run { if (isActive) cancel() }
        // A new button is inflated into btnContainer on every bind and replaces the one held in
        // btnView.
        val button = inflateDownloadButton((binding as RecommendAppTopBinding).btnContainer).also { btnView = it }
        job = bindExpAppShop(
            button, false, pageDesc, downloadData, eventIndex, eventIx, adapterPos
        )
        val appInfo = downloadData.appInfo
        // Order games pass pageDesc after adapterPos, while other apps pass it right after
        // eventIndex, so the two AppInstallBinder calls differ in argument order.
        if (appInfo != null && appInfo.isOrderGame()) {
            setupDownloadButton(btnView) {
                AppInstallBinder(downloadData, this, eventIndex, eventIx, adapterPos, pageDesc).invoke(it)
            }
        } else {
            setupDownloadButton(btnView) {
                AppInstallBinder(downloadData, this, eventIndex, pageDesc, eventIx, adapterPos).invoke(it)
            }
        }
    }

    suspend fun handleDownloadClick(
        itemIndex: Int,
        downloadData: ExpAppShopItemData,
        clickType: String?,
        context: Context,
        eventIndex: Int,
        eventIx: Int,
        adapterPos: Int?,
    ) {
        // Without app info the method ends here, so nothing is reported, downloaded or tracked.
        val appData = downloadData.appInfo ?: run {
            LogUtils.i("ExpAppShopWithBtnVH", "appInfo == null")
            return
        }
        // The click type the button emitted is compared with "10" and "22" below.
        if (clickType == null) {
            LogUtils.i("ExpAppShopWithBtnVH", "clickType == null")
            return
        }
        // The event index is reported as its decimal text, e.g. 3 becomes "3".
        val type = eventIndex.toString()
        DataLogger.reportCommonEvent(type, appData.pkgName.orEmpty(), downloadData, eventIx, adapterPos, clickType)
        val crossNetworkManager = NetworkStateManager
        val isNet = NetworkStateManager.isWifi(crossNetworkManager.getNetworkType())
        if (isNet) {
            // On Wi-Fi only click types "10" and "22" start a download, and only if the installer
            // proxy allows downloading.
            if (clickType == "10" || clickType == "22") {
                if (appInstaller.appInstallerProxy.canDownload()) {
                    handleAppClick(btnView, downloadData, context, eventIndex, eventIx, adapterPos, false, false, false)
                }
            }
        } else {
            // Off Wi-Fi the dialog appears only for those two types on mobile data; on any other
            // network nothing is started.
            if ((clickType == "10" || clickType == "22") && crossNetworkManager.isMobile(crossNetworkManager.getNetworkType())) {
                LogUtils.i("ExpAppShopWithBtnVH", "showTrafficDldDialog ")
                val supportFragmentManager =
                    (ActivityUtils.findActivity(context) as? FragmentActivity)?.supportFragmentManager
                if (supportFragmentManager != null) {
                    // This return leaves the whole method, so the tracking below is skipped when
                    // no activity is found.
                    val activity = ActivityUtils.findActivity(context) ?: return
                    val progressText = getDownloadProgressText(appData, context)
                    TrafficDldDialog.newInstance(
                        "4",
                        activity,
                        progressText,
                        null,
                        TrafficDownloadAction(
                            this, btnView, downloadData, context, eventIndex, eventIx, adapterPos, false, "15"
                        )
                    ).show(supportFragmentManager, "ExpAppShopWithBtnVH")
                }
            }
        }
        // Tracking runs after the download branch, whether or not a download or dialog was
        // started.
        val eventIds = ClickEventIds.eventIdMapper.invoke(clickType) as Array<String>?
        if (eventIds == null) {
            LogUtils.i("ExpAppShopWithBtnVH", "eventId = null")
        } else {
            LogUtils.i("ExpAppShopWithBtnVH", "eventId=${eventIds.getOrNull(0)}")
            // Only games send an AppTrackingEvent, built with whether the checked package is
            // installed and with the first event id, if any.
            if (appData.isGame()) {
                val event = AppTrackingEvent("4", "31")
                event.trackingAppInfo = appData.toGameTrackAppInfo(PackageUtils.isPackageInstalled("com.hihonor.appmarket"))
                event.urlParams = appData.toUrlParams(itemIndex, eventIds.getOrNull(0), "4", clickType = clickType)
                AdTrackerHub.report(event)
            }
            LogUtils.i("ExpAppShopWithBtnVH", "onDownloadBtnClick itemIndex:$itemIndex")
        }
    }

    suspend fun getDownloadProgressText(appData: AppData, context: Context): String? {
        val totalSearchAmount = appInstaller.appInstallerProxy.getAppInfo(appData.pkgName).totalSize
        // A total size of 0 gives null, so no size text is passed to the dialog.
        if (totalSearchAmount == 0L) return null
        val download = appData.pkgName?.let { appInstaller.appInstallerProxy.getAppState(it) }
        // Progress is a percentage: for a total of 200,000,000 bytes at progress 25, the remainder
        // is 200,000,000 − 50,000,000 = 150,000,000.
        val remainAmount = if (download is Download.InProgress) {
            totalSearchAmount - (download.progress * totalSearchAmount * 0.01).toLong()
        } else totalSearchAmount
        // first entry is the format pattern, second the formatted size
        val sizeParts = FileSizeFormatter.formatFileSizeParts(context, remainAmount)
        return String.format(sizeParts.getOrNull(0).toString(), sizeParts.getOrNull(1))
    }

}
