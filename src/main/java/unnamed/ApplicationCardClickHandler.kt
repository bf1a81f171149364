/*
 * Handles a click on an app card's install button and sends the tracking for it. handle() reads
 * the button state's style code, then takes one of three paths: when appData.isHonorMarket is
 * false it opens the installed app or a web download page; when auto download is allowed it shows
 * the traffic dialog; otherwise bindDefault decides. Each path sets opType, which the click and
 * game tracking later reuse.
 */
package unnamed

import com.hihonor.search.base.listener.NetworkStateManager
import com.hihonor.search.R
import com.hihonor.search.appinstaller.Download
import com.hihonor.search.feature.mainpage.data.remote.model.ApplicationCard
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardAppBaseData
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos
import com.hihonor.search.feature.mainpage.data.remote.model.toGameTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlParams
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import org.json.JSONObject

/**
 * Click tracking sends position + 1, while game tracking and the reports send position as is.
 */
class ApplicationCardClickHandler(
    private val button: AppInstallButton,
    private val appData: TopCardAppBaseData,
    private val cardVos: TopCardVos,
    private val holder: TopAppIconStyleHolder,
    private val source: AppData2,
    private val position: Int,
    private val from: String,
) {
    suspend fun handle() {
        val appState = button.getAppState()
        val style = button.createStateStyle(appState)
        val styleCode = style.styleCode()
        // && binds tighter than ||, so this is true for style 22, or for style 10 unless the state
        // is WaitingForWifi; e.g. code 10 while WaitingForWifi gives false, so the dialog path is
        // skipped.
        val isNeedCheckWifi = styleCode == "10" && button.getAppState() !is Download.WaitingForWifi || styleCode == "22"
        var opType = ""
        if (appData.isHonorMarket.not()) {
            // from is checked as a package name; if it is installed, the app is opened with opType
            // 0 instead of being downloaded.
            if (PackageUtils.isPackageInstalled(from)) {//如果已安装则直接拉活
                opType = "0"
                button.jumpToApp(from)
            } else {
                val activity = CastUtils.toActivity(holder.context)
                val subTpId = if (cardVos.isNewResultPg) "H29" else "H02"
                // The download URL comes from a bundled asset JSON; getString throws JSONException
                // if the key is absent.
                val address = JSONObject(
                    FileUtils3.readAssetContent("hihonor/search_address.json")
                )
                val url = address.getString("appmarket_download_url")
                // If the context is not an Activity no page opens, but opType 63 is still set and
                // reported.
                if (activity != null)
                    ActivityRouter.openWebDetail(
                        activity,
                        AdRequest(
                            url = url,
                            tpId = subTpId,
                            moduleName = "0",
                        )
                    )
                opType = "63"
            }
            TopCardReport.report(cardVos, opType, position)
        } else if (cardVos.getSupportAutoDownLoad() == true &&
            isNeedCheckWifi &&
            NetworkStateManager.isConnected() &&
            holder.appInstaller?.appInstallerProxy?.canAutoDownload() == true
        ) {
            // Given isNeedCheckWifi, a style other than 10 can only be 22 here, so it maps to 35.
            opType = if (styleCode == "10") "34" else "35"

            // The save-or-track task carries the same opType that is reported next.
            holder.showTrafficDialog(
                source,
                "0",
                ClickCallback(holder, source, button),
                BitmapSaveOrTrackTask(appData, cardVos, position, opType)
            )
            TopCardReport.report(cardVos, opType, position)
        } else {
            button.getAppState()
            // Here bindDefault supplies opType, and no TopCardReport is sent.
            opType = TopAppCardViewHolder.bindDefault(holder, source, button)
        }
        // Only ApplicationCard data gets click or game tracking; other data types stop here.
        val card = appData as? ApplicationCard
        if (card != null) {
            val packageName = card.getPName()
            val versionCode = card.getVerCode()
            // Click tracking fires when PackageUtils finds the installed version outdated, or the
            // card is a direct ad app.
            val needReportClick =
                PackageUtils.isVersionOutdated(
                    versionCode,
                    packageName,
                ) || card.isDirectAdApp()
            if (needReportClick) {
                val isDownload = "0"
                val adType =
                    BaseDiffCallback.adTypeResolver.invoke(isDownload, cardVos.isNewResultPg, false)
                val isInstalled = PackageUtils.isPackageInstalled("com.hihonor.appmarket")
                val trackAppInfo = card.toTrackAppInfo(cardVos.getReqId(), isInstalled)
                card.getTrackingURL()?.getClicks()
                holder.trackClick(
                    "0",
                    adType,
                    trackAppInfo,
                    holder.itemView.getTag(R.id.app_item_root),
                    0,
                    position + 1,
                    opType
                )
            }
            // Game tracking needs isHonorMarket false, so it only follows the launch or web
            // download path.
            if (card.isGame() && !appData.isHonorMarket) {
                val trackEvent = AppTrackingEvent("0", "31").apply {
                    trackingAppInfo = card.toGameTrackAppInfo(
                        cardVos.getReqId(),
                        PackageUtils.isPackageInstalled("com.hihonor.appmarket")
                    )
                    urlParams = card.toUrlParams(
                        contentIndex = position,
                        pageId = "40001",
                        moduleType = "4",
                        opType = opType,
                        eventType = eventType
                    )
                }
                AdTrackerHub.track(trackEvent)
            }
        }
    }
}
