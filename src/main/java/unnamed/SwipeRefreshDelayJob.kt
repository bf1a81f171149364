/*
 * Ends a swipe refresh three seconds after it starts by passing the refresh result and true to
 * finishRefresh.
 */
package unnamed

import com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

suspend fun HomeUiState.swipeRefreshDelay(
    swipeRefreshLayout: HwSwipeRefreshLayout?,
    refreshResult: RefreshResult,
) {
    delay(3000L)
    finishRefresh(swipeRefreshLayout, refreshResult, true)
}

/** swipeRefreshDelay as the block SwipeRefreshCallback launches (its last argument, the completion, is unused). */
class SwipeRefreshDelayJob(
    private val refreshResult: RefreshResult,
    private val state: HomeUiState,
    private val swipeRefreshLayout: HwSwipeRefreshLayout?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the job suspends for the full delay, so cancelling it within
     * three seconds means finishRefresh never runs.
     */
    override suspend fun invoke(scope: CoroutineScope) = state.swipeRefreshDelay(swipeRefreshLayout, refreshResult)
}
