/*
 * Adapts one Query fetch from a LocalTabRepository into a suspend function value that callers
 * invoke with a CoroutineScope; invoking it returns the list items the repository fetches for that
 * query.
 */
package unnamed

import com.hihonor.search.feature.resultpage.data.entity.Query
import kotlinx.coroutines.CoroutineScope

class QueryFetchCoroutine(
    private val loader: LocalTabRepository,
    private val query: Query,
) : suspend (CoroutineScope) -> List<BaseListItem> {

    override suspend fun invoke(scope: CoroutineScope): List<BaseListItem> {
        return loader.fetch(query)
    }
}
