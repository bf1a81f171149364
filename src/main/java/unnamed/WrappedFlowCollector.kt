/*
 * Wraps a flow collector so that each emitted value is handed, with the channel, downstream
 * collector, transform and job, to a zip value block that runs in the stored coroutine context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched

class WrappedFlowCollector<T>(
    private val coroutineContext: CoroutineContext,
    private val key: Any,
    private val closeable: ReceiveChannel<Any>,
    private val collector: FlowCollector<Any?>,
    private val transform: suspend (T, Any?) -> Any?,
    private val scope: CompletableJob
) : FlowCollector<T> {

    /**
     * emit suspends until the block finishes, so the upstream cannot emit its next value before
     * the current one is handled.
     */
    override suspend fun emit(value: T) {
        // Each collected value is handled in the given context without redispatching
        withContextUndispatched(
            coroutineContext,
            Unit,
            key,
            ZipValueBlock(closeable, collector, transform, value, scope)
        )
    }
}
