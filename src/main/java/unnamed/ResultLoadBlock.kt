package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * What SearchLoadCoroutine's search emits before its results (the block of its SafeFlowCollector2; written from that
 * caller): the online search has started, so the page state turns to loading and keeps its current floors
 * (LoadingResult). The fetch request and the continuation the Java caller passes are not read.
 */
class ResultLoadBlock(
    @Suppress("UNUSED_PARAMETER") request: FetchOnlineData,
    private val viewModel: ResultViewModel2,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val state = viewModel.readonlyResultState.value as ResultState
        collector.emit(LoadingResult(state.floorIds))
    }
}
