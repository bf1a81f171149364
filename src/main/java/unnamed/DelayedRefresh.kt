package unnamed

import kotlinx.coroutines.delay

class DelayedRefresh(private val host: AiEntranceHelper) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The launch-block form AiEntranceHelper.onAnimResume starts (the trailing continuation is unused). */
    constructor(host: AiEntranceHelper, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(host)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = refresh()

    suspend fun refresh() {
        // Waits 500 ms before re-evaluating the entrance visibility.
        delay(500L)
        host.showOrHideEntrance()
    }
}
