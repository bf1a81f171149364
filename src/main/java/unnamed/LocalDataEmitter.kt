package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The local half of SearchLoadCoroutine's search, as the collector block of its WrappedFlow (used by that
 * caller): passes on the view model's local data (which the old result page's presenter hands over as its local
 * search finishes) once it is that of [keyWord], through QueryHeadFilter's local-data filter; the caller takes the
 * first one. The continuation the Java caller passes is unused.
 */
class LocalDataEmitter(
    private val viewModel: ResultViewModel2,
    private val keyWord: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        viewModel.localDataFlow.collect(QueryHeadFilter(keyWord, collector))
    }
}
