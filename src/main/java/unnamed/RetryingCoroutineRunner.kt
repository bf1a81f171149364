package unnamed

import kotlinx.coroutines.coroutineScope

/**
 * Runs a block through SingleRunnerGuard and swallows the RetryCancellation this runner owns, so
 * retry exhaustion ends the call quietly.
 */
class RetryingCoroutineRunner(
    fair: Boolean,
) {
    val delegate = SingleRunnerGuard(this, fair)

    suspend fun runWithRetry(maxRetries: Int, f: suspend () -> Unit) {
        try {
            coroutineScope {
                runConditionalJob(this@RetryingCoroutineRunner, maxRetries, f)
            }
        } catch (e: RetryCancellation) {
            // Only an exception raised for this runner is swallowed.
            if (e.owner !== this) {
                throw e
            }
        }
    }
}
