package unnamed

import com.hihonor.search.feature.resultpage.data.entity.Query
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that fetches one query through the loader's repository and returns the result.
 */
class QueryFetchCoroutine(
    private val loader: QueryLoader,
    private val query: Query,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return loader.repository.fetch(query)
    }
}
