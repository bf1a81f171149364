/*
 * Starts a banner app install on the main thread, but only after checking that the holder can
 * install.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.BannerInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BannerInstallCoroutine(
        bannerInfo: BannerInfo,
        bannerState: BannerAppViewHolder,
        packageName: String,
    ) {
        val installer = bannerState.appInstaller ?: return
        // A missing installer or an unavailable installer proxy ends the call without taking any
        // action.
        if (!installer.appInstallerProxy.isAvailable()) {
            return
        }
        withContext(Dispatchers.Main) {
            BannerInstallAction(bannerInfo, bannerState, packageName)
        }
    }
