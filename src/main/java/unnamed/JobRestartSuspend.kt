package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

private val jobRestartMutex = Mutex()

/**
 * Stored in the holder so the next call cancels and awaits this job first.
 */
internal suspend fun jobRestartSuspend(scope: CoroutineScope, action: () -> Unit) {
    jobRestartMutex.withLock {
        val job = CardClientHolder.job
        if (job != null) {
            // The previous job is cancelled and awaited before a new one is started
            job.cancel(null)
            job.join()
        }
        CardClientHolder.job = scope.launch(CoroutineErrorHandler(16), block = DelayedLaunchJob(action))
    }
}
