package unnamed

import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppCardIconLoader(private val packageName: String, private val adCard: BaseViewHolder, private val adId: String) {

    suspend fun load() {
        // The icon URL is queried through the market installer, so nothing loads when the market
        // is absent.
        val isHonorMarketInstall = PackageUtils.isPackageInstalled("com.hihonor.appmarket")
        if (!isHonorMarketInstall) {
            LogUtils.i("AppCardAdpt", "honor Market not Install")
            return
        }
        val installer = AppInstallerFactory.get(InstallerType.PRIMARY)
        val appInfo = installer.appInstallerProxy.getAppInfo(packageName)

        val adIconUrl = appInfo?.iconUrl
        // Both null and empty URLs stop here.
        if (adIconUrl.isNullOrEmpty()) {
            LogUtils.i("AppCardAdpt", "load ad images from market,iconUrl is null")
            return
        }

        // Image loading touches views, so it switches to the main thread.
        withContext(Dispatchers.Main) {
            loadAdImages(adIconUrl, adCard, adId)
        }
    }
}
