package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Stored in the holder so the next call cancels and awaits this job first.
 */
internal suspend fun jobRestartSuspend(scope: CoroutineScope, action: () -> Unit) {
    val job = CardClientHolder.job
    if (job != null) {
        // The previous job is cancelled and awaited before a new one is started
        job.cancel(null)
        job.join()
    }
    CardClientHolder.job = scope.launch(CoroutineErrorHandler(16), block = DelayedLaunchJob(action))
}
