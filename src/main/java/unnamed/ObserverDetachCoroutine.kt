package unnamed

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun detachObserverAfterDelay(
    delayMs: Long,
    controller: HotSearchFloorController
) {
    // The observer stays attached for delayMs before removal, and only then does the follow-up
    // coroutine start.
    delay(delayMs)
    controller.liveData?.removeObserver(controller.observer)
    controller.homeActivity.lifecycleScope.launch(
        block = ObserverRemovalCoroutine(controller)
    )
}
