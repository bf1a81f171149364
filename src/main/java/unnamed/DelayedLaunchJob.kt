/*
 * Runs readyPollingLoop with the owner callback; withTimeout cancels it after 500 ms.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout

class DelayedLaunchJob(private val owner: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withTimeout(500L) { readyPollingLoop(owner) }
    }
}
