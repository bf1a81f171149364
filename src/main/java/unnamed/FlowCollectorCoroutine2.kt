/*
 * Collects the nullable-string flow with a FlowCollector2 built from the caller's scope and the
 * constant 1.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

class FlowCollectorCoroutine2(
    private val flow: Flow<String?>
) {
    suspend fun collect(scope: CoroutineScope2) {
        flow.collect(FlowCollector2(scope, 1))
    }
}
