/*
 * Passes the query's value to the repository's fetch and returns its result unchanged.
 */
package unnamed

import com.hihonor.search.feature.resultpage.data.entity.Query

class SearchQueryFetcher(
    private val repository: AppRecoCache,
    private val query: Query,
) {

    suspend fun fetch(): Any? {
        return repository.fetch(query.value)
    }
}
