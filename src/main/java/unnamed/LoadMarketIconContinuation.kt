/*
 * Loads an app's icon from the Honor app market's data into iconView. It returns early when the
 * market package is not installed. It reads the icon URL through the primary installer's proxy and
 * starts the image load on the main thread only when the URL is non-empty.
 */
package unnamed

import com.hihonor.search.appinstaller.AppInstaller
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 从honor应用市场拿取图标显示
 */
internal suspend fun loadMarketIcon(packageName: String, tag: String, holder: RecomBaseViewHolder, iconView: HwImageView, showBgTip: Boolean) {
    // Without the market app there is no source for the icon, so the view is left as it is.
    if (!PackageUtils.isPackageInstalled("com.hihonor.appmarket")) {
        LogUtils.i(tag, "honor Market not Install")
        return
    }
    val installer: AppInstaller = AppInstallerFactory.get(InstallerType.PRIMARY)
    val appInfo = installer.appInstallerProxy.getAppInfo(packageName)
    val imageUrl = appInfo.iconUrl
    if (imageUrl.isNotEmpty()) {
        // The image load is started on the main dispatcher because it works with views. The lookup
        // before it runs on the caller's dispatcher.
        withContext(Dispatchers.Main) {
            ImageLoadCoroutine(tag, imageUrl, holder, iconView, showBgTip).start()
        }
    } else {
        LogUtils.i(tag, "load ad images from market,iconUrl is null")
    }
}
