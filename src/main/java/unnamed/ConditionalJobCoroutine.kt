package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Acquires the runner's delegate for the current job with the given [priority]; if acquired,
 * runs [block] and releases the delegate afterwards.
 */
suspend fun CoroutineScope.runConditionalJob(
    runner: RetryingCoroutineRunner,
    priority: Int,
    block: suspend () -> Unit
) {
    val job =
        coroutineContext[Job]
            ?: error("Internal error. coroutineScope should've created a job.")

    // When the delegate is not acquired at this priority, block is skipped without error. The
    // finally releases it even if block throws or is cancelled.
    if (!runner.delegate.acquireWithPriority(priority, job)) return
    try {
        block()
    } finally {
        runner.delegate.release(job)
    }
}
