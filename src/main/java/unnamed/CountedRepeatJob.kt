/*
 * Receives and processes channel items until the worker's remaining count hits zero, checking
 * cancellation first.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

suspend fun CoroutineScope.countedRepeatJob(worker: CountedWorker) {
    // A count of zero or less fails here, because decrementing from zero would never reach zero.
    check(worker.remaining.get() > 0)
    do {
        worker.scope.coroutineContext.ensureActive()
        val item = worker.channel.receive()
        worker.block(item)
    } while (worker.remaining.decrementAndGet() != 0)
}
