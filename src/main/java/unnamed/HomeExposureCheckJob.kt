package unnamed

import kotlinx.coroutines.delay

class HomeExposureCheckJob(
    private val host: HomeFragmentHolder,
) {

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
