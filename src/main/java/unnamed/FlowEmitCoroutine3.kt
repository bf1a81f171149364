/*
 * Awaits the deferred result and rethrows its failure, or an AbortFlowException if none is
 * recorded. Otherwise it applies transform to the stored value and the result and emits the output
 * upstream.
 */
package unnamed

import com.hihonor.feed.utils.AbortFlowException

class FlowEmitCoroutine3(
    private val source: DeferredJob,
    private val upstream: Emitter,
    private val transform: SuspendFunction3,
    private val value: Any?,
    private val ctx: CoroutineContextHolder
) {
    suspend fun run() {
        val result = source.awaitResult()

        val holder = result.holder
        if (holder is FailedResult) {
            val failure = result.exceptionOrNull()
            throw failure ?: AbortFlowException(ctx)
        }

        // NULL_MARKER stands for a null result.
        val input = if (holder === ImageHeaderParserUtils.NULL_MARKER) null else holder

        val transformedResult = transform(this.value, input)
        upstream.emit(transformedResult)
    }
}
