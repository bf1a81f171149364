/*
 * Binds a game-center recommendation card that carries an install or reserve button. bindData
 * shows the app-name row only while a non-reservation game's package is not installed. bindItem
 * cancels the previous state job, inflates a fresh button, starts a new binding job and attaches a
 * GameButtonBinder, whose clicks lead to handleDownloadClick. That method reports the click, then
 * either shows a traffic dialog on mobile data or starts the download on Wi‑Fi, and finally sends
 * a tracking event. handleDownloadClick reads the button set by the latest bindItem, so it is null
 * before the first bind.
 */
package unnamed

import android.content.Context
import com.hihonor.search.base.listener.NetworkStateManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.hihonor.search.appinstaller.AppInstaller
import com.hihonor.search.appinstaller.view.TrafficDldDialog
import com.hihonor.search.feature.mainpage.data.local.model.ExpGameCenterItemData
import com.hihonor.search.feature.mainpage.data.local.model.MatchData
import com.hihonor.search.feature.mainpage.data.remote.model.toTrackGameCenterInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlGameCenterParams
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.Job

open class GameCenterWithBtnViewHolder(
    parent: ViewGroup,
) : RecomBaseViewHolder(
    RecommendAppTopBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
) {

    /**
     * Replaced on every bindItem; TrafficDownloadAction and handleAppClick receive whatever value
     * is current at click time.
     */
    var button: AppInstallButton? = null
    // The button's click-collection job, which GameButtonBinder replaces on each bind.
    @JvmField
    var loadJob: Job? = null
    // The state-collection job is the base's (RecomBaseViewHolder.job).
    val installer: AppInstaller = AppInstallerFactory.get(InstallerType.PRIMARY)

    /**
     * Declared final so subclasses keep this visibility rule; for a null gameInfo or a reservation
     * game the row keeps the visibility from any earlier bind.
     */
    final override fun bindData(entity: MatchData) {
        if (entity !is ExpGameCenterItemData) {
            LogUtils.i("RecommendChildAdapter", "ExpGameCenterWithBtnVH data !is ExpGameCenterItemData")
            return
        }
        val gameInfo = entity.gameInfo
        if (gameInfo != null && !gameInfo.isOrderGame()) {
            (binding as RecommendAppTopBinding).appNameLayout.visibility = if (PackageUtils.isPackageInstalled(gameInfo.packageName)) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    override fun bindItem(
        titleText: String,
        data: MatchData,
        position: Int,
        cardViewType: Int,
        sourceType: Int?,
    ) {
        if (data !is ExpGameCenterItemData) {
            return
        }
        // Cancelling before reassigning stops the old item's collector from updating this recycled
        // view.
        if (this.job?.isActive == true) {
            job?.cancel()
        }
        // A new button is inflated on each bind and replaces the field.
        button = inflateDownloadButton((binding as RecommendAppTopBinding).btnContainer)
        job = bindExpGameCenter(button, false, titleText, data, position, cardViewType, sourceType)
        // Reservation games and download games use different GameButtonBinder constructors,
        // told apart by argument order.
        val clickListener = if (data.gameInfo?.isOrderGame() == true) {
            GameButtonBinder(data, this, position, cardViewType, sourceType, titleText)
        } else {
            GameButtonBinder(data, this, position, titleText, cardViewType, sourceType)
        }
        setupDownloadButton(button) { clickListener.invoke(it) }
    }

    suspend fun handleDownloadClick(
        itemIndex: Int,
        gameInfoEntity: ExpGameCenterItemData,
        btnStatus: String?,
        context: Context,
        position: Int,
        cardViewType: Int,
        sourceType: Int?,
    ) {
        // Both guards return before any reporting, so a null gameInfo or status produces no event
        // at all.
        val itemInfo = gameInfoEntity.gameInfo
        if (itemInfo == null) {
            LogUtils.i("ExpGameCenterWithBtnVH", "gameInfo == null")
            return
        }
        if (btnStatus == null) {
            LogUtils.i("ExpGameCenterWithBtnVH", "clickType == null")
            return
        }
        DataLogger.reportCommonEvent(
            position.toString(),
            itemInfo.packageName ?: "",
            gameInfoEntity,
            cardViewType,
            sourceType,
            btnStatus
        )
        val networkMonitor = NetworkStateManager
        // Only statuses "10" and "22" start a download: on mobile data through the dialog's
        // confirm action, on Wi‑Fi directly. Any other status, or a network that is neither Wi‑Fi
        // nor mobile, only reports and tracks.
        if (!networkMonitor.isWifi(networkMonitor.getNetworkType())) {
            // 移动网络下下载前先弹出流量提示框
            if ((btnStatus == "10" || btnStatus == "22") && networkMonitor.isMobile(networkMonitor.getNetworkType())) {
                LogUtils.i("ExpGameCenterWithBtnVH", "showTrafficDldDialog ")
                val fragmentManager = (ActivityUtils.findActivity(context) as? FragmentActivity)?.supportFragmentManager
                // Without a FragmentActivity the dialog is skipped silently, while tracking still
                // runs.
                if (fragmentManager != null) {
                    val trafficDldDialog = TrafficDldDialog
                    // Returning here exits the whole method, which also skips the tracking block
                    // below.
                    val activity = ActivityUtils.findActivity(context) ?: return
                    val trafficTip = formatDownloadSize(context, itemInfo.packageName)
                    val onConfirm = TrafficDownloadAction(
                        this, button, gameInfoEntity, context, position, cardViewType, sourceType, false, "15"
                    )
                    trafficDldDialog.newInstance("4", activity, trafficTip, null, onConfirm)
                        .show(fragmentManager, "ExpGameCenterWithBtnVH")
                }
            }
        } else if (btnStatus == "10" || btnStatus == "22") {
            if (installer.appInstallerProxy.canDownload()) {
                handleAppClick(button, gameInfoEntity, context, position, cardViewType, sourceType, false, false, false)
            }
        }
        // Only the first id is used; an empty array yields a null id through getOrNull, not an
        // exception.
        val eventIds = ClickEventIds.eventIdMapper.invoke(btnStatus) as Array<String>?
        if (eventIds == null) {
            LogUtils.i("ExpGameCenterWithBtnVH", "eventId = null")
        } else {
            LogUtils.i("ExpGameCenterWithBtnVH", "eventId=${eventIds.getOrNull(0)}")
            val trackEvent = AppTrackingEvent("4", "31")
            trackEvent.trackingAppInfo = itemInfo.toTrackGameCenterInfo(
                "4",
                isHnMarket = PackageUtils.isPackageInstalled("com.hihonor.appmarket")
            )
            trackEvent.urlParams = itemInfo.toUrlGameCenterParams(
                "009",
                itemIndex,
                eventIds.getOrNull(0),
                "4",
                clickType = btnStatus,
                isClick = true
            )
            AdTrackerHub.report(trackEvent)
            LogUtils.i("ExpGameCenterWithBtnVH", "onDownloadBtnClick itemIndex:$itemIndex")
        }
    }
}
