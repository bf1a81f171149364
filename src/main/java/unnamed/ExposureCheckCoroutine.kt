package unnamed

import kotlinx.coroutines.delay

class ExposureCheckCoroutine(private val host: ExposureAdapterObserver) {
    suspend fun run() {
        // Waits 100 ms so layout can settle before exposure is checked.
        delay(100L)
        host.presenter.checkExposure()
    }
}
