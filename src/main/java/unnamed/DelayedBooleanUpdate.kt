package unnamed

import kotlinx.coroutines.withTimeout
import unnamed.LocalAiSearchController.delayAndExecute
import unnamed.LocalAiSearchController.isRunning

/** The local AI service check LocalAiSearchController.checkRunning launches. */
class DelayedBooleanUpdate {
    suspend operator fun invoke() {
        // A failed or timed-out check counts as false
        isRunning.set(
            kotlin.runCatching {
                // The whole check must finish within 1000 ms, or runCatching turns the timeout
                // into false.
                withTimeout(1000L) {
                    delayAndExecute()
                }
            }.getOrDefault(false),
        )
    }
}
