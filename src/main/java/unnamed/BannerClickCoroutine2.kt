/*
 * Handles a banner app click: for actions "10" and "22" it launches a deep link jump or an SDK
 * install on the activity's lifecycle scope, then asks the presenter's installer to start an
 * install with a fixed parameter bundle.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.hihonor.search.feature.mainpage.data.remote.model.BannerInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BannerClickCoroutine2(
    private val info: BannerInfo,
    private val presenter: BannerAppViewHolder,
    private val action: String
) : suspend (CoroutineScope) -> Unit {

    // For actions "10" and "22" the app or its links are opened first;
    // the install request is sent in every case.
    override suspend fun invoke(scope: CoroutineScope) {
        if (action == "10" || action == "22") {
            val hasLinks = presenter.hasAdLinks(info.applicationCard?.button?.buttonLinkList)
            val activity = presenter.activity
            if (hasLinks) {
                // launch returns at once, so startInstall below is called without waiting for the
                // launched jump or install to finish.
                activity.lifecycleScope.launch { presenter.jumpToDeepLink(info, action) }
            } else {
                val pkg = info.applicationCard?.pkgName
                // With no links and no package name, nothing is launched for these actions.
                if (pkg != null) {
                    activity.lifecycleScope.launch { presenter.installBySdk(info, pkg) }
                }
            }
        }

        // LinkedHashMap keeps the three entries in insertion order.
        val bundle = LinkedHashMap<String, Any>()
        bundle["wifiRequired"] = false
        bundle["click_type"] = "15"
        bundle["data_from"] = "0"

        val installer = presenter.installer
        // With no installer no install request is sent; a missing package name is passed as an
        // empty string.
        if (installer != null) {
            installer.startInstall(
                info.applicationCard?.pkgName ?: "",
                bundle,
                sessionTaskEntry = presenter.sourceType.toString(),
                sessionType = "11"
            )
        }
    }
}
