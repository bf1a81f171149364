/*
 * Suspends while SessionWorkerBlock runs for the worker on Dispatchers.Main.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun runWorker(worker: ResultViewModel2) {
    withContext(Dispatchers.Main, SessionWorkerBlock(worker, null))
}
