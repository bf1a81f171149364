/*
 * Waits one second, then starts a PageSuspendCallJob for the named page and a HostHookJob as two
 * separate coroutines in the given scope. It returns without waiting for either.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DelayedPageLaunchJob(
    private val host: PageLaunchHost,
    private val pageName: String,
) {

    suspend fun run(scope: CoroutineScope) {
        delay(1000L)
        scope.launch {
            PageSuspendCallJob(host, pageName).run()
        }
        scope.launch {
            HostHookJob(host).run()
        }
    }
}
