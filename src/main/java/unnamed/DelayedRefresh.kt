package unnamed

import kotlinx.coroutines.delay

class DelayedRefresh(private val host: AiEntranceHelper) {
    suspend fun refresh() {
        // Waits 500 ms before re-evaluating the entrance visibility.
        delay(500L)
        host.showOrHideEntrance()
    }
}
