/*
 * Opens the app market for the request through the owner's installer, and shows the fail toast
 * both when the holder has no installer and when openAppMarket returns false.
 */
package unnamed

import com.hihonor.search.R

class AppMarketJumper(
    private val owner: TopAppCardViewHolder,
    private val request: AppData2
) {
    suspend fun jump() {
        val installer = owner.appInstaller
        if (installer == null) {
            ToastUtils2.showToast(owner.context, owner.context.getString(R.string.app_market_jump_fail), 0)
            return
        }
        val jumped = AnalyticsHolder.instance.openAppMarket(request, owner.context, installer)
        if (!jumped) {
            ToastUtils2.showToast(owner.context, owner.context.getString(R.string.app_market_jump_fail), 0)
        }
    }
}
