package unnamed

import androidx.lifecycle.Lifecycle
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchReq
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope

/** The floor's enter load, started by LiveDataObserver2 kind 0 in the activity's scope. */
class HotSearchFloorLoader(
    private val onEnterDelay: Long,
    private val floor: HotSearchFloor,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = floor.load(onEnterDelay)

    /**
     * Waits onEnterDelay first, so the anim observer is removed and loading starts only after the
     * delay.
     */
    private suspend fun HotSearchFloor.load(onEnterDelay: Long) {
        delay(onEnterDelay)
        pageAnimEvent?.removeObserver(pageAnimObserver)
        // Loading can only be switched off here. It stays on only if the fragment is resumed now.
        if (viewModel.showLoading) {
            viewModel.showLoading = fragment.lifecycle.currentState == Lifecycle.State.RESUMED
        }
        setEntered(true)
        // The floor is entered: answers are shown from now on, and one that came back before (parked
        // by HotSearchViewModel.fetchSuspend) is shown now.
        viewModel.loading = true
        viewModel.pendingRequest?.let { viewModel.post(it) }
        viewModel.pendingRequest = null
        // The floor's own hot search request.
        refresh("enter")
        // Cache is requested only after an area change with no cards and no results yet. The flag
        // is reset below in every case.
        if (isAreaChanged && viewModel.state.value == null && viewModel.results.value == null) {
            //尚无数据时加载缓存
            viewModel.launchTask(
                HotSearchReq(
                    fromCache = true,
                    isHonor = DeviceUtil2.isSupportedApp(InstallChannel.PKG_APP_MARKET)
                )
            )
            LogUtils.i("HotSearchFloor", "loadDatacache")
        }
        isAreaChanged = false
    }
}
