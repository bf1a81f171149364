package unnamed

internal suspend fun SecRecAppCardIconStyleViewHolder.reportAppInstallClick(
    itemInfo: AppCardData,
    needDownload: Boolean,
    clickType: String
) {
    // Download starts only when the market can take a download and needDownload is set; a null
    // installer or proxy skips it, but the install hand-off below still runs.
    if (installer?.appInstallerProxy?.canDownload() == true && needDownload) {
        downloadWithNetworkCheck(data = itemInfo, cardVos = itemInfo.cardVos, adPos = bindingAdapterPosition)
    }
    val params = buildAdReportParams(itemInfo, bindingAdapterPosition)
    val finalParams = params.toMutableMap().apply {
        this["wifiRequired"] = false
        this["click_type"] = clickType
    }

    // A null package name is handed on as an empty string rather than skipping the install.
    installer?.startInstall(itemInfo.cardVos.pkgName() ?: "", finalParams, sessionTaskEntry = moduleName, sessionType = "11")
}
