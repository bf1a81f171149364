/*
 * Runs block against a SafeFlowCollector built from collector and the current coroutine context,
 * and releases that wrapper afterwards even when block throws. When collector is itself a
 * SafeCollectingFlow, its collect runs next, but only if block finished normally. emit forwards
 * each value straight to collector.
 */
package unnamed

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector

class SafeCollectingFlow(
    val block: suspend (SafeFlowCollector<Any?>) -> Unit,
    val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {

    suspend fun collect() {
        val safeCollector = SafeFlowCollector(collector, currentCoroutineContext())
        try {
            block(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
        val underlying = collector
        if (underlying is SafeCollectingFlow) {
            underlying.collect()
        }
    }

    override suspend fun emit(value: Any?) {
        collector.emit(value)
    }
}
