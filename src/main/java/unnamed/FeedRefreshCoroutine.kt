package unnamed

import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineScope

/**
 * The main-thread step HomeFeedLoadCoroutine runs after a swipe-triggered feed refresh: the
 * feed's refresh callback (the swipe's RefreshTriggerHandler, which SwipeRefreshCallback sets on
 * HomeFeedCtrl) is told the trigger, so the swipe refresh can count the feeds as done.
 */
class FeedRefreshCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LogUtils.i("HomeFeedCtrl", "swipe refresh loaded")
        HomeFeedCtrl.callback?.invoke(HomeFeedCtrl.trackingUrl)
    }
}
