package unnamed

import com.hihonor.search.feature.resultpage.data.entity.Query
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * SearchPresenter's new query, launched on ResultViewModel's scope (the task-class form; the trailing continuation
 * the Java caller passes is unused): the page's query flow takes [query] (a new search emits a new query).
 */
class UpdateQueryTask(
    private val viewModel: ResultViewModel,
    private val query: Query,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.queryFlow.emit(query)
    }
}
