/*
 * Starts installing a hot-search app through the primary installer, passing the item's report data
 * with Wi-Fi download marked as not required.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo

/**
 * 热搜应用安装协程
 * @param appInfo 热搜应用信息
 */
suspend fun HotSearchViewHolder3.installHotSearchApp(
    appInfo: IHotSearchInfo?
) {
    // A null appInfo, or a null package name inside it, becomes an empty package name.
    AppInstallerFactory.get(InstallerType.PRIMARY)
        .startInstall(
            pkgName = appInfo?.appInfo?.pName.orEmpty(),
            params = buildReportMap(appInfo)
                .toMutableMap()
                .apply {
                    // 是否需要 WiFi 下载
                    this["wifiRequired"] = false
                },
            sessionTaskEntry = "1",
            sessionType = "11"
        )

}
