/*
 * Handles an install-card click by starting the install when the installer proxy is ready and
 * Wi-Fi is required, then, if an installer exists, opening the package through
 * CacheUtils.dispatchOpen with report parameters tagged by click type.
 */
package unnamed

suspend fun trackAppInstall(
    installer: TopAppCardIconStyleViewHolder,
    appData: AppData2,
    wifiRequired: Boolean,
    clickType: String
) {
    val appInstaller = installer.appInstaller
    if (appInstaller?.appInstallerProxy?.isReady() == true && wifiRequired) {
        installer.onInstallClick(appData, installer.binding.installButton)
    }
    val infoMap = TopAppCardViewHolder.buildReportParams(appData, false).toMutableMap()
    infoMap["wifiRequired"] = false
    infoMap["click_type"] = clickType
    // A card that is neither ApplicationCard nor GameData gets an empty package name here.
    installer.appInstaller?.let { currentInstaller ->
        CacheUtils.dispatchOpen(
            appInstaller = currentInstaller,
            pkg = CardListUtils.getPackageName2(appData.data) ?: "",
            infoMap = infoMap,
            nextDlCallback = null,
            dlExtra = "0",
            openMode = "11"
        )
    }
}
