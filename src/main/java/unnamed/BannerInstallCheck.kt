/*
 * Runs the banner jump on the main dispatcher only when the holder's installer reports the app
 * installed; without an installer it returns at once.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.BannerInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BannerInstallCheck(bannerInfo: BannerInfo, holder: BannerAppViewHolder, link: String, title: String) {
    val installer = holder.installer ?: return

    val isInstalled = installer.appInstallerProxy.collectState()

    if (isInstalled) {
        withContext(Dispatchers.Main) {
            BannerAppJumpCoroutine(bannerInfo, holder, link, title)
        }
    }
}
