/*
 * Pushes a query into the view model's query state flow so that collectors of that flow receive
 * it.
 */
package unnamed

import com.hihonor.search.feature.resultpage.data.entity.Query
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class QueryEmitCoroutine(
    private val repository: ResultViewModel,
    private val query: Query
) : suspend (CoroutineScope) -> Unit {

    // Emits the query to the view model's query flow.
    override suspend fun invoke(scope: CoroutineScope) {
        val flow: MutableStateFlow<Query> = repository.queryFlow
        // On a MutableStateFlow, emitting a value equal to the current one does not notify
        // collectors.
        flow.emit(query)
    }
}
