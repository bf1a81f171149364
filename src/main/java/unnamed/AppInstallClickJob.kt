/*
 * Handles a click on an app install button in a card and then tracks that click. The click takes a
 * traffic-dialog path only when four conditions hold: the card supports auto download, the state
 * type code is "10" without WaitingForWifi or is "22", the network is mobile, and the installer
 * proxy asks for traffic confirmation. In every other case the install starts directly. Either
 * path produces a click result string that is later passed to tracking.
 */
package unnamed

import com.hihonor.search.R
import com.hihonor.search.appinstaller.Download
import com.hihonor.search.feature.mainpage.data.remote.model.toTrackAppInfo
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton

class AppInstallClickJob(
    private val position: Int,
    private val item: CardItem,
    private val holder: AppInstallPresenter,
    private val button: AppInstallButton
) {
    suspend fun run() {
        val installType = button.createStateStyle(button.appState).typeCode()

        // For example, "10" while WaitingForWifi gives false, and "22" gives true in any state.
        val isFreeDownload = (installType == "10" && button.appState !is Download.WaitingForWifi) || (installType == "22")
        val isConsumed = if (item.cardData.supportAutoDownLoad && isFreeDownload && NetworkMonitor.PermissionType.isMobileNetwork(null)) {
            // If the installer or its proxy is null, this is false, so the direct install path
            // runs.
            holder.installer?.appInstallerProxy?.shouldConfirmTraffic() == true
        } else false

        val clickResult: String
        if (isConsumed) {
            // The dialog path's click result is "34" for type "10" and "35" otherwise, and the
            // same value is both reported and tracked.
            val actionType = if (installType == "10") "34" else "35"
            val installAction = InstallClickAction(holder, item, button)
            val errCodeOnCancel = "0"
            val cancelAction = ClickFallback(item, actionType, holder, 4)
            // The install is not started here; it is handed to the dialog as installAction.
            holder.showTrafficDldDialogIfNeeded(item, errCodeOnCancel, installAction, cancelAction)
            CardReporter.reportCardClickEvent(
                item, actionType, holder.bindingAdapterPosition, holder.reportParams
            )
            clickResult = actionType
        } else {
            val adapterPosition = holder.bindingAdapterPosition
            val folderInfo = item.cardVos
            clickResult = AppCardBinder.startInstallAndReport(holder, item, adapterPosition, folderInfo, button, true)
        }

        // The click is tracked for both the dialog path and the direct install path.
        val folderInfo = item.cardVos
        // Tracking is skipped when appCard is null or when toTrackAppInfo returns null.
        if ((AppUtils2.needsInstall(folderInfo.verCode, folderInfo.pkgName()) || folderInfo.isDirectAdAppData == true)
            && folderInfo.appCard != null) {
            val secCardData = item.cardData.secCardData
            val trackAppInfo = folderInfo.appCard.toTrackAppInfo(secCardData?.reqNonce ?: "", folderInfo.changeIdx, folderInfo.sourcePkgName, folderInfo.linkType)
            if (trackAppInfo != null) {
                folderInfo.appCard.trackingURL?.clicks
                // The position is sent one-based, so position 0 is tracked as 1.
                holder.trackClick(
                    trackAppInfo,
                    holder.itemView.getTag(R.id.app_item_root),
                    0,
                    position + 1,
                    clickResult,
                    holder.reportParams,
                    folderInfo.isNewResultPg
                )
            }
        }
    }
}
