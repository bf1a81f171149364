/*
 * Collects the source flow into a ForwardingCollector wrapping the target collector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

class FlowForwarder2(private val sourceFlow: Flow<Any>, private val targetCollector: EmitTarget) {

    suspend fun run() {
        sourceFlow.collect(ForwardingCollector(targetCollector, 0))
    }
}
