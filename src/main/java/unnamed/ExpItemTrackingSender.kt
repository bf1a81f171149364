/*
 * Builds a click tracking event for an EXP result item and sends it through AdTrackerHub, together
 * with a ButtonActionCallback that holds the item's install button. The track info and URL
 * parameters the event carries depend on whether the item is an app shop item or a game center
 * item. ExpItemTrackingSender wraps the same call as a suspend block that takes a CoroutineScope.
 */
package unnamed

import android.content.Context
import com.hihonor.search.feature.mainpage.data.local.model.ExpAppShopItemData
import com.hihonor.search.feature.mainpage.data.local.model.ExpGameCenterItemData
import com.hihonor.search.feature.mainpage.data.local.model.MatchData
import com.hihonor.search.feature.mainpage.data.remote.model.toGameTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toTrackGameCenterInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlGameCenterParams
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlParams
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton

/**
 * 发送 EXP 物品按钮的跟踪埋点
 */
suspend fun MatchData.sendExpItemTracking(
    sceneId: String?,
    position: Int,
    context: Context,
    authorButton: AppInstallButton
) {
    val event = AppTrackingEvent("4", "24")
    // Any other MatchData subtype falls through with no track info or URL parameters set, and the
    // event is still sent.
    when (this) {
        is ExpAppShopItemData -> {
            val appInfo = this.appInfo
            val trackAppInfo = appInfo?.toGameTrackAppInfo()?.apply {
                orderTrackVerSion = 1
            }
            event.trackingAppInfo = trackAppInfo
            val urlParams =
                appInfo?.toUrlParams(position, "40004", "4", clickType = sceneId ?: "27")
            event.urlParams = urlParams
        }

        is ExpGameCenterItemData -> {
            val gameInfo = this.gameInfo
            val trackGameCenterInfo = gameInfo?.toTrackGameCenterInfo("4")
            event.trackingAppInfo = trackGameCenterInfo
            val urlParams = gameInfo?.toUrlGameCenterParams(
                "009",
                position,
                "40004",
                "4",
                clickType = sceneId ?: "27",
                isClick = true
            )
            event.urlParams = urlParams
        }
    }
    // The callback holds this item, the context and the button that were passed in.
    val listener =
        ButtonActionCallback(3, this, context, authorButton)
    AdTrackerHub.track(event, listener)
}

/**
 * The task form of [sendExpItemTracking] that RecomBaseViewHolder runs with withContext(Dispatchers.IO):
 * sends the item's click tracking for [sceneId] at [position]. The trailing continuation that the
 * decompiled callers pass is unused.
 */
class ExpItemTrackingSender(
    private val data: MatchData,
    private val sceneId: String?,
    private val position: Int,
    private val context: Context?,
    private val button: AppInstallButton?,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is not used, so the work runs in whatever context the caller chose.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // Without a context or a download button there is nothing to report the preorder result to.
        data.sendExpItemTracking(sceneId, position, context ?: return, button ?: return)
    }
}
