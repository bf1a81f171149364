/*
 * Wraps an upstream Flow4 so that each collect passes its collector through SafeCollectingFlow
 * with the given transform.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.functions.Function2

class TransformingFlow2(
    private val upstream: Flow4,
    private val transform: Function2<Any?, Any?, Any?>,
) : Flow4 {
    override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        upstream.collect(SafeCollectingFlow(transform, collector))
    }
}
