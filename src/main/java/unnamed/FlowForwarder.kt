/*
 * Collects the upstream flow through a FlowCollector2 around the given scope.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

class FlowForwarder(private val upstream: Flow<*>) {
    suspend fun forward(scope: hz6<*>) {
        upstream.collect(FlowCollector2(scope))
    }
}
