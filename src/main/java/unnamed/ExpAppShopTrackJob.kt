/*
 * Sends one ad tracking event for an app-shop item through AdTrackerHub. The event carries the
 * item's app info and URL parameters built from its list position, and is paired with a
 * ButtonActionCallback tied to the view holder and install button.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.local.model.ExpAppShopItemData
import com.hihonor.search.feature.mainpage.data.remote.model.toGameTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlParams
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton

internal class ExpAppShopTrackJob(
    private val data: ExpAppShopItemData,
    private val position: Int,
    private val callback: ExpAppShopWithBtnVH,
    private val button: AppInstallButton
) {
    suspend fun run() {
        AdTrackerHub.dispatch(
            AppTrackingEvent(
                "4",
                "24"
            ).also {
                // A null appInfo leaves both trackingAppInfo and urlParams null, and the event is
                // still dispatched.
                it.trackingAppInfo = data.appInfo?.toGameTrackAppInfo()?.also {
                    it.orderTrackVerSion = 1
                }
                it.urlParams = data.appInfo?.toUrlParams(position, "40004", "4", clickType = "27")
            },
            ButtonActionCallback(4, data, callback, button)
        )
    }
}
