/*
 * Checks the app's install state through the button, then binds the top app card's default view
 * for the app data.
 */
package unnamed

import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton

class AppInstallStateUpdater2(private val appCardVH: TopAppCardIconStyleViewHolder, private val appData: AppData2, private val appInstallButton: AppInstallButton) {
    suspend fun invokeSuspend() {
        appInstallButton.getAppState()
        TopAppCardViewHolder.bindDefault(appCardVH, appData, appInstallButton, false)
    }
}
