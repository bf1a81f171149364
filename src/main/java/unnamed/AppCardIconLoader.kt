/*
 * Loads an app card's icon from the app market's record for a package, as a suspend function run
 * in a coroutine scope. invoke stops early if the market package is not installed or the market
 * gives no icon URL. Otherwise it switches to the main dispatcher so that loadAdImages touches the
 * holder's icon view only on the UI thread.
 */
package unnamed

import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppCardIconLoader(
    private val packageName: String,
    private val adCard: BaseViewHolder3,
    private val adId: String,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val isHonorMarketInstall = PackageUtils.isPackageInstalled("com.hihonor.appmarket")
        if (!isHonorMarketInstall) {
            LogUtils.i("AppCardAdpt", "honor Market not Install")
            return
        }
        val installer = AppInstallerFactory.get(InstallerType.PRIMARY)
        val appInfo = installer.appInstallerProxy.getAppInfo(packageName)

        val adIconUrl = appInfo?.iconUrl
        // A null appInfo and a blank URL both end here, so the card's current icon stays as it is.
        if (adIconUrl.isNullOrEmpty()) {
            LogUtils.i("AppCardAdpt", "load ad images from market,iconUrl is null")
            return
        }

        // View updates must run on the main thread, while the lookup above runs on whatever
        // dispatcher the caller's scope uses.
        withContext(Dispatchers.Main) {
            loadAdImages(adIconUrl, adCard, adId)
        }
    }

    /** Shows the market's icon for the package in the card's icon view (the ad image at [failedUrl] could not be loaded). */
    private fun loadAdImages(iconUrl: String, holder: BaseViewHolder3, failedUrl: String) {
        LogUtils.i("AppCardAdpt", "load ad icon from market for $packageName instead of $failedUrl")
        ImageLoader3.loadImage(holder.iconView, iconUrl)
    }
}
