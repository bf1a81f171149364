package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class SafeFlowCollector2<T>(
    private val block: suspend FlowCollector<T>.() -> Unit,
    private val upstream: Flow<T>
) : Flow<T> {

    /**
     * The block runs to completion before upstream is collected, so its emissions always come
     * first.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        // kotlinx's flow builder runs the block through its checked (safe) collector.
        flow(block).collect(collector)
        upstream.collect(collector)
    }
}
