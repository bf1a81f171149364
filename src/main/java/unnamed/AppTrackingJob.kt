/*
 * Reports an app card's tracking event through AdTrackerHub: AppTrackingJob runs as a coroutine
 * block and calls startTrack. startTrack fills the event's app info and URL parameters from the
 * item and from the holder's adapter position.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toGameTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlParams
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun AppCardViewHolder2.startTrack(
    isGame: Boolean, item: ItemInfo, keyWord: String
) {
    AdTrackerHub.track(AppTrackingEvent("12", "24").apply {
        // Game items pass "4" to toGameTrackAppInfo, and other items use its default argument;
        // both paths set orderTrackVerSion to 1 on the result.
        trackingAppInfo = if (isGame) {
            item.appInfo?.toGameTrackAppInfo("4")
                ?.apply { orderTrackVerSion = 1 }
        } else {
            item.appInfo?.toGameTrackAppInfo()
                ?.apply { orderTrackVerSion = 1 }
        }
        // Without appInfo, trackingAppInfo and urlParams are both null, and the event is still
        // tracked.
        urlParams = item.appInfo?.toUrlParams(
            bindingAdapterPosition,
            "40004",
            "4",
            clickType = keyWord
        )
    }, AppTrackCallback(4, item, this))
}

/**
 * The task that AppCardViewHolder2.requestAction launches (15:20 rule): its order tracking with
 * the click type (keyWord, "37" for the install click); the Java caller's trailing continuation is
 * unused.
 */
class AppTrackingJob(
    private val isGame: Boolean,
    private val item: ItemInfo,
    private val holder: AppCardViewHolder2,
    private val keyWord: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        holder.startTrack(isGame, item, keyWord)
    }
}
