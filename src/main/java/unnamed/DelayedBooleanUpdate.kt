package unnamed

import kotlinx.coroutines.withTimeout

private class DelayedBooleanUpdate {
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
