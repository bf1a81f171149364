package unnamed

import com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout

/**
 * The home feed's refresh callback during a pull-to-refresh (SwipeRefreshCallback sets it as
 * HomeFeedCtrl.callback, which HomeFragment clears): the feeds part, and the hot search part when
 * it was refreshed too ([hotSearchEnabled]), count as done, and the refresh ends once every part
 * is (HomeUiState.finishRefresh on the weakly held layout).
 */
class SwipeRefreshTrigger(
    private val hotSearchEnabled: Boolean,
    private val result: RefreshResult,
    private val state: HomeUiState,
    private val layoutRef: PairArray,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        result.feeds = true
        if (hotSearchEnabled) {
            result.hotSearch = true
        }
        state.finishRefresh(layoutRef.get(HomeUiState.delegates[0]) as HwSwipeRefreshLayout?, result, false)
    }
}
