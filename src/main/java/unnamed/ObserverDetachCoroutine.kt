package unnamed

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun detachObserverAfterDelay(
    delayMs: Long,
    controller: HotSearchFloorController
) {
    // The observer stays attached for delayMs before removal; then the floor loads its list.
    delay(delayMs)
    controller.liveData?.removeObserver(controller.observer)
    controller.homeActivity.lifecycleScope.launch { controller.loadHotList() }
}
