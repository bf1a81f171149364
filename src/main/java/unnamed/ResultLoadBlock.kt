package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * What SearchLoadCoroutine's search emits before its results (the block of its SafeFlowCollector2; used by that
 * caller): the online search has started, so the page state turns to loading (LoadingResult) with no floors. The
 * floors then come with the results, each made for them (ResultFragment.updateFloorAdapters makes a floor only for a
 * type it does not hold, so a kept top card would keep the previous query's card) and laid out in their order, the
 * top card first (a page shown again, after clearResult took its floors away, would otherwise lay out the old tag
 * floors while it loads, and the top card would come in above them, out of view). The fetch request and the
 * continuation the Java caller passes are not read.
 */
class ResultLoadBlock(
    @Suppress("UNUSED_PARAMETER") request: FetchOnlineData,
    @Suppress("UNUSED_PARAMETER") viewModel: ResultViewModel2,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(LoadingResult(emptyList()))
    }
}
