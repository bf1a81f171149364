/*
 * Suspends until the ad card data flow emits a value that QueryResultCheckSuspend, built from this
 * query and provider, accepts.
 */
package unnamed

import com.hihonor.search.feature.resultpage.data.entity.Query
import kotlinx.coroutines.flow.first

class SearchQueryCollector(
    private val searchQuery: Query,
    private val provider: SearchAdCardProvider
                          ) {
    suspend fun collect() {
        provider.adCardViewModel.dataFlow.first(QueryResultCheckSuspend(searchQuery, provider))
    }
}
