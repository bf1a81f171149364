package unnamed

import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineScope

/**
 * The main-thread step HomeFeedLoadCoroutine runs after a swipe-triggered feed refresh. No file of
 * the tree shows a body for this step, so it logs the step only.
 */
class FeedRefreshCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LogUtils.i("HomeFeedCtrl", "swipe refresh loaded")
    }
}
