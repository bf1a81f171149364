package unnamed

import com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The refresh result is applied after a fixed 3-second wait, and cancelling the coroutine before
 * then skips it.
 */
suspend fun HomeUiState.swipeRefreshDelay(
    swipeRefreshLayout: HwSwipeRefreshLayout,
    refreshResult: RefreshResult,
) {
    delay(3000L)
    finishRefresh(swipeRefreshLayout, refreshResult, true)
}

/**
 * SwipeRefreshCallback's launch form of [swipeRefreshDelay] (the block it hands to
 * CoroutineLauncher.launch; the Java caller's trailing continuation is unused). Without a layout
 * there is no refresh to end.
 */
class SwipeRefreshDelayJob(
    private val refreshResult: RefreshResult,
    private val state: HomeUiState,
    private val swipeRefreshLayout: HwSwipeRefreshLayout?,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        swipeRefreshLayout?.let { state.swipeRefreshDelay(it, refreshResult) }
    }
}
