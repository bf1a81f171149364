package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A step of ResultViewModel2's intent flow: collects [source] through
 * FilteringFlowCollector's rule [mode] (3: only while the user is not in child mode, 4/5/6: only FetchOnlineData /
 * AdCardIntent / Pair values, 8: each value is a flow whose values are passed on in turn).
 */
class FlowStep(private val source: Flow<*>, private val mode: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(FilteringFlowCollector(mode, collector))
    }
}
