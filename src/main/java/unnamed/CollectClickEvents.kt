/*
 * Collects the install button's click events for one bound card, suspending while the flow emits.
 * It returns at once if there is no button, and a null flow collects nothing. Only install-button
 * clicks are handled.
 */
package unnamed

import androidx.fragment.app.findFragment
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardAppBaseData

/**
 * 收集点击事件
 */
private suspend fun TopAppCardDefStyleViewHolder.collectClickEvents(data: TopCardAppBaseData) {
    val installButton = installButton ?: return
    installButton.clickEventFlow?.collect { clickType ->
        when (clickType) {
            ClickEventType.INSTALL_BUTTON -> {
                // Download-style cards open the detail page. Other cards are marked employed and
                // their click is reported with force set.
                if (data.isClickDownload()) {
                    navigateToAppDetail(bindingAdapterPosition, data)
                } else {
                    data.isEmployed = true
                    data.statisticsImpl().sendActionEvent(true)
                    installer?.tryReportBtnClick(
                        data, "1", force = true, moduleName, isSearchRes = true,
                        getExtraInfo(bindingAdapterPosition)
                    )
                }
                // Runs after either branch and always passes the INSTALL status.
                itemView.findFragment<AbsFragment>().findAppTechCallback()?.onAppItemClick(
                    view = this@collectClickEvents.itemView,
                    appCardData = data,
                    installBtnStatus = InstallStatus.INSTALL,
                    curPos = bindingAdapterPosition
                )
            }
        }
    }
}
