/*
 * Collects the owner's flow with a FlowEmitter. The emitter is built from a new ValueHolder, the
 * caller's scope, the owner and the downstream collector.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectCoroutine(
    private val owner: ScopedFlowOwner,
    private val source: FlowCollector<Any?>
) {
    suspend fun run(scope: CoroutineScope) {
        val holder = ValueHolder()
        val flow = owner.flow
        val emitter = FlowEmitter(holder, scope, owner, source)
        flow.collect(emitter)
    }
}
