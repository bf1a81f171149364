package unnamed

import com.hihonor.oldbrain.searchkit.client.BrainSearchClient
import com.hihonor.oldbrain.searchkit.request.RequestParams
import com.hihonor.oldbrain.searchkit.request.SearchType
import kotlinx.coroutines.suspendCancellableCoroutine

class BrainSearchRequestJob(
    private val keyword: String,
    private val limit: Int,
    private val pkgList: List<String>,
    private val clientHolder: BrainSearchClient,
    private val searchCallback: LongValueHolder,
    private val timestamp: Long,
    private val trackingParams: ValueHolder2,
) {

    suspend fun run() {
        // Suspends until the search callback resumes the continuation
        suspendCancellableCoroutine<Unit> { cont ->
            val params =
                RequestParams(SearchType.SEARCH)
            params.put("keyword", keyword)
            params.put("limit", limit)
            params.put("pkgList", pkgList)
            // The callback receives the continuation and is expected to resume it exactly once
            // when results arrive.
            clientHolder
                .search(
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
