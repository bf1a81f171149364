/*
 * Runs one search through the brain search client and suspends the caller until the result comes
 * back. The keyword, limit and package list go into search-type request params. A
 * BrainSearchCallback holds the continuation with the result holder, timestamp and tracking
 * params, so resuming the caller is left to that callback.
 */
package unnamed

import com.hihonor.brain.searchkit.request.RequestParams
import com.hihonor.brain.searchkit.request.SearchType
import kotlinx.coroutines.suspendCancellableCoroutine

class BrainSearchRequestJob(
    private val keyword: String,
    private val limit: Int,
    private val pkgList: List<String>,
    private val clientHolder: BrainSearchClientHolder,
    private val searchCallback: ValueHolder,
    private val timestamp: Long,
    private val trackingParams: TrackingParamsHolder,
) {

    suspend fun run() {
        // Suspends until the search callback resumes the continuation
        suspendCancellableCoroutine<Unit> { cont ->
            val params =
                RequestParams(SearchType.SEARCH)
            params.put("keyword", keyword)
            params.put("limit", limit)
            params.put("pkgList", pkgList)
            // When the holder has no client, no search is sent and nothing here resumes the
            // continuation. The coroutine then stays suspended until it is cancelled.
            clientHolder
                .client
                ?.search(
                    params,
                    BrainSearchCallback(
                        searchCallback,
                        timestamp,
                        keyword,
                        cont,
                        trackingParams,
                    ),
                )
        }
    }
}
