/*
 * Keeps at most one active job and its priority under a mutex. A new job takes over when the
 * current one is missing, inactive, or lower in priority, or when priorities tie and fair is set.
 * release clears the slot only if that same job still holds it, so a late release cannot clear a
 * newer job.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

class SingleRunnerGuard(
    val singleRunner: RetryingCoroutineRunner,
    val fair: Boolean,
) {
    // Locked by mutex
    var activePriority: Int = 0

    // Locked by mutex
    var activeJob: Job? = null

    val mutex = Mutex()

    suspend fun release(job: Job) {
        mutex.lock(null)
        try {
            if (job === activeJob) {
                activeJob = null
            }
        } finally {
            mutex.unlock(null)
        }
    }

    suspend fun acquireWithPriority(priority: Int, job: Job): Boolean {
        val preempt: Boolean
        mutex.lock(null)
        try {
            val previous = activeJob
            preempt = if (previous == null || !previous.isActive) {
                true
            } else if (activePriority < priority || (activePriority == priority && fair)) {
                true
            } else {
                false
            }
            if (preempt) {
                previous?.cancel(RetryCancellation(singleRunner))
                if (previous != null) {
                    // Joining while holding the lock makes competing acquires wait until the
                    // cancelled job has fully finished.
                    previous.join()
                }
                activeJob = job
                activePriority = priority
                return true
            } else {
                return false
            }
        } finally {
            mutex.unlock(null)
        }
    }
}
