package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchReq
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object HotSearchFloorLoader {
    /**
     * Waits onEnterDelay first, so the anim observer is removed and loading starts only after the
     * delay.
     */
    suspend fun HotSearchFloor.load(onEnterDelay: Long) {
        delay(onEnterDelay)
        pageAnimEvent?.removeObserver(pageAnimObserver)
        // Loading can only be switched off here. It stays on only if the fragment is resumed now.
        if (viewModel.showLoading) {
            viewModel.showLoading = fragment.lifecycle.currentState == Lifecycle.State.RESUMED
        }
        setEntered(true)
        activity2.lifecycleScope.launch {
            activity2.loadHotSearchOnFloor()
        }
        // Cache is requested only after an area change with no cards and no results yet. The flag
        // is reset below in every case.
        if (isAreaChanged && viewModel.cardsLiveData.value == null && viewModel.results.value == null) {
            //尚无数据时加载缓存
            viewModel.launchTask(
                HotSearchReq(
                    fromCache = true,
                    isHonor = DeviceUtil2.isSupportedApp(SupportedApp.DEFAULT_APP)
                )
            )
            LogUtils.i("HotSearchFloor", "loadDatacache")
        }
        isAreaChanged = false
    }
}
