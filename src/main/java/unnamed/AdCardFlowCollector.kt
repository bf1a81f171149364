/*
 * Forwards the wrapped flow to a downstream collector through ClickEventCollector2, with a new
 * BooleanHolder for each collect call.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class AdCardFlowCollector(
    private val flow: Flow2
) {
    suspend fun collect(collector: FlowCollector<Any?>) {
        val isFirstEmission = BooleanHolder()
        flow.collect(ClickEventCollector2(13, isFirstEmission, collector))
    }
}
