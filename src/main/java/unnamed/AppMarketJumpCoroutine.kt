/*
 * Starts an app market download for a card through the host's installer, and shows the same
 * failure toast when there is no installer or when the start call returns false.
 */
package unnamed

import com.hihonor.search.R
import com.hihonor.search.appinstaller.AppInstaller
import com.hihonor.search.feature.mainpage.data.remote.model.CardVos

suspend fun jumpToAppMarket(host: AppCardBinder, position: Int, cardVos: CardVos) {
    val appInstaller: AppInstaller? = host.installer
    if (appInstaller == null) {
        ToastUtils2.showToast(
            host.context.getString(R.string.app_market_jump_fail), 0)
        return
    }
    val jumpResult: Boolean = host.startAppDownload(
        position, cardVos, host.context, appInstaller)
    if (!jumpResult) {
        ToastUtils2.showToast(host.context.getString(R.string.app_market_jump_fail), 0)
    }
}
