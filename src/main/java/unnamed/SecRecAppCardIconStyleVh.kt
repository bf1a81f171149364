/*
 * Handles each click-type value emitted by a card's install button. It forces exposure for the
 * card position, then reports the click. For types "10" or "22" it may start a download, either
 * directly when the network check blocks and the installer has permission, or through a traffic
 * dialog. It tracks the item click unless the type is "8" on a card that is not a direct ad. Last,
 * it maps the type to event ids and reports a game or app card event with the first id.
 */
package unnamed

import com.hihonor.search.R
import com.hihonor.search.appinstaller.AppInstaller
import com.hihonor.search.feature.mainpage.data.remote.model.toTrackAppInfo
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import com.hihonor.search.utils.LogUtils

class SecRecAppCardIconStyleVh(
    private val position: Int,
    private val item: AppCardData,
    private val holder: SecRecAppCardIconStyleViewHolder,
    private val button: AppInstallButton
) : Emitter {
    override suspend fun emit(value: Any?) {
        // The install button emits its click type (a String), which the checks below compare.
        val g = value as String?

        holder.forceExposure(position)


        // Exposure is forced before the click type check, so it is recorded even when the click
        // type is null and nothing else runs.
        val pkgName = g?: return
        CardReporter.reportCardClickEvent(item, pkgName, position, holder.moduleName)

        // When blocked, the download starts only if an installer exists and its proxy grants
        // permission; otherwise no dialog is shown.
        if (CrossNetworkManager.isBlocked(CrossNetworkManager.permissionType())) {
            if (pkgName == "10" || pkgName == "22") {
                val installer: AppInstaller? = holder.appInstaller
                val hasPermission = installer != null && installer.appInstallerProxy.checkPermission()
                if (hasPermission) {
                    holder.downloadWithNetworkCheck(item,item.cardVos,position)

                }
            }
        } else if ((pkgName == "10" || pkgName == "22") && CrossNetworkManager.isEnabled(false)) {
            // The download runs as the dialog's first action, and the second action does nothing.
            holder.showTrafficDldDialogIfNeeded(item, "15", { holder.downloadWithNetworkCheck(item, item.cardVos, position) }, {})
        }

        // Only type "8" with isDirectAdAppData not true skips tracking; a null flag counts as not
        // direct.
        if (pkgName != "8" || item.cardVos.isDirectAdAppData == true
        ) {
        val appCard = item.cardVos.appCard
        if (appCard != null) {
        val clickApp = item.cardVos.let {
            appCard.toTrackAppInfo(
                item.cardInfo.secCardData?.reqNonce ?: "",
                it.changeIdx,
                it.sourcePkgName,
                it.linkType
            )
            }
            val trackingURL = item.cardVos.appCard.trackingURL
            trackingURL?.getClicks()
                // The tracked position is one-based, unlike the zero-based position used for
                // exposure.
                holder.trackItemClick(
                    clickApp,
                    button.getTag(R.id.downloadBtn),
                    1,
                    position + 1,
                    pkgName,
                    holder.moduleName,
                    item.cardVos.isNewResultPg
                )
        }
       }
        // A type with no mapped ids stops here, after exposure, click report and tracking are
        // already done.
        val eventIds = ClickEventIds.eventIdMapper.invoke(pkgName) as Array<String>? ?: run {
            LogUtils.i("SecRecAppCardIconStyleVH", "eventIds = null")
            return
        }

        if (item.cardVos.isGame) {
            // appType "111" selects the game report; both reports use the holder's current
            // bindingAdapterPosition.
            val isGame = item.cardVos.appType == "111"

            // An empty id array ends handling without a report.
            val eventId = eventIds.getOrNull(0) ?: return
            if (isGame) {
                CardReporter.reportGameCardEvent(item, pkgName, holder.bindingAdapterPosition,  eventId, moduleName = holder.moduleName, adSource = null)
            } else {
                CardReporter.reportAppCardEvent(item, pkgName, holder.bindingAdapterPosition, eventId, moduleName = holder.moduleName, adSource = null)
            }
        }
    }
}
