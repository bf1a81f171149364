package unnamed

internal suspend fun SecRecAppCardIconStyleViewHolder.reportAppInstallClick(
    itemInfo: AppCardData,
    needDownload: Boolean,
    clickType: String
) {
    // Download starts only when both the Wi-Fi permission check returns true and needDownload is
    // set; a null installer or proxy skips it, but the report below still runs.
    if (installer?.appInstallerProxy?.hasWifiPermission() == true && needDownload) {
        downloadWithNetworkCheck(data = itemInfo, cardVos = itemInfo.cardVos, adPos = bindingAdapterPosition)
    }
    val params = buildAdReportParams(itemInfo, bindingAdapterPosition)
    val finalParams = params.toMutableMap().apply {
        this["wifiRequired"] = false
        this["click_type"] = clickType
    }

    // A null package name is reported as an empty string rather than skipping the event.
    installer?.reportEvent(itemInfo.cardVos.pkgName() ?: "", finalParams, moduleName = moduleName, source = "11")
}
