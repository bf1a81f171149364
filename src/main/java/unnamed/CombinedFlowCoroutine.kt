package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * ResultViewModel2's onStart action for its merged intents: before any intent, the
 * reducer gets InitialState, so the page's state starts as a fresh initial one. The continuation the Java caller
 * passes is unused.
 */
class CombinedFlowCoroutine(
    @Suppress("UNUSED_PARAMETER") viewModel: ResultViewModel2,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(InitialState.INSTANCE)
    }
}
