package unnamed

import kotlinx.coroutines.coroutineScope

/**
 * Runs a block through SingleRunnerGuard and swallows the RetryException this runner owns, so
 * retry exhaustion ends the call quietly.
 */
internal class RetryingCoroutineRunner(
    fair: Boolean,
) {
    val delegate = SingleRunnerGuard(this, fair)

    suspend fun runWithRetry(maxRetries: Int, f: suspend () -> Unit) {
        try {
            coroutineScope {
                delegate.runGuarded(maxRetries, f)
            }
        } catch (e: RetryException) {
            // Only an exception raised for this runner is swallowed.
            if (e.owner !== this) {
                throw e
            }
        }
    }
}
