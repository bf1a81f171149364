package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Launched by HotFloorBAdapter.reloadHotList: checks the home page's exposure once the hot list
 * has settled.
 */
class HomeExposureCheckJob(
    private val host: HotFloorBAdapter,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Waits 300 ms before checking exposure; a fragment that is gone by then is silently skipped.
     */
    suspend fun run() {
        delay(300L)
        host
            .fragment
            ?.checkExposure()
    }
}
