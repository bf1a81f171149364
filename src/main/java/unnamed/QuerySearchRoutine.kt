/*
 * Runs a QueryCollector for the query, host and text inside withContext, using the host's
 * newsStateFlow as the context, and suspends until it finishes.
 */
package unnamed

import com.hihonor.search.feature.resultpage.data.entity.Query
import kotlinx.coroutines.withContext

class QuerySearchRoutine(
    private val query: Query,
    private val host: IntentRequestHandler,
    private val queryText: String
) {
    suspend fun run() {
        withContext(host.generalTabViewModel.newsStateFlow) {
            QueryCollector(query, host, queryText).run(this)
        }
    }
}
