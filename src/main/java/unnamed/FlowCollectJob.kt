/*
 * Collects a flow by wrapping the given collector in a ForwardingCollector, together with the
 * download context, the request, the result and progress callbacks and the error holder. The
 * ForwardingCollector receives every emitted value.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectJob(
    private val flow: Flow<Any?>,
    private val downloadSource: CoroutineContext,
    private val request: Any?,
    private val resultCallback: DeferredJob,
    private val collector: FlowCollector<Any?>,
    private val progressCallback: (Any?, Any?, Any?) -> Unit,
    private val errorHandler: CoroutineContextHolder,
) {
    suspend operator fun invoke() {
        val forwardCollector = ForwardingCollector(
            downloadSource = downloadSource,
            request = request,
            resultCallback = resultCallback,
            collector = collector,
            progressCallback = progressCallback,
            errorHandler = errorHandler,
        )
        // Suspends until the flow completes; an exception thrown by the flow propagates to the
        // caller.
        flow.collect(forwardCollector)
    }
}
