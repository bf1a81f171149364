package unnamed

import com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout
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
