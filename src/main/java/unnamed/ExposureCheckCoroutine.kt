/*
 * Suspends for 100 ms, then has the host's presenter run its exposure check; if the scope is
 * cancelled during the delay, the check is skipped.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

class ExposureCheckCoroutine(private val host: ExposureAdapterObserver, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(100L)
        host.presenter.checkExposure()
    }
}
