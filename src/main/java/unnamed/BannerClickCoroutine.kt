/*
 * Handles a banner card click for card types "10" and "22" only, launching a deep-link jump on the
 * activity's lifecycle scope when the button links pass hasAdLinks, else installing through the
 * SDK.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.hihonor.search.feature.mainpage.data.remote.model.BannerInfo
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.launch

internal suspend fun BannerAppViewHolder.cardClick(item: BannerInfo, cardType: String) {
    if (cardType != "10" && cardType != "22") {
        return
    }
    val canDirectDownload = hasAdLinks(item.applicationCard?.button?.buttonLinkList)
    if (canDirectDownload) {
        activity.lifecycleScope.launch { jumpToDeepLink(item, cardType) }
    } else {
        // A null card or package name leaves the click with no effect.
        item.applicationCard?.pkgName?.let {
            LogUtils.i("ABannerAppVH", "jumpToAppMarket $it")
            installBySdk(item, it)
        }
    }
}
