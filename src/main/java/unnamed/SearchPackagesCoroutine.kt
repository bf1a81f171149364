/*
 * Builds a search request from the keyword, limit and package list, sends it through the search
 * kit client, and suspends until the result callback resumes the coroutine.
 */
package unnamed

import com.hihonor.oldbrain.searchkit.request.RequestParams
import com.hihonor.oldbrain.searchkit.request.SearchType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class SearchPackagesCoroutine(private val keyword: String?, private val limit: Int, private val pkgList: List<String>?, private val clientHolder: SearchKitService, private val callback: LongValueHolder, private val startTime: Long, private val tracker: ValueHolder2, completion: Continuation<Any?>?) :
    suspend (CoroutineScope) -> Unit {

    /**
     * invoke only delegates, so the same search also runs when execute is called directly.
     */
    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        // Suspends until the search callback resumes the continuation. If the client is null, no
        // search is sent and the continuation is resumed at once.
        return suspendCancellableCoroutine { continuation ->
            val reqParams = RequestParams(SearchType.SEARCH).apply {
                put("keyword", keyword)
                put("limit", limit)
                put("pkgList", pkgList)
            }
            // The client is read when the search starts, so a holder whose client is not set yet
            // finishes without calling the result callback.
            val client = clientHolder.searchClient
            if (client == null) continuation.resume(Unit)
            else client.search(reqParams, SearchResultCallback2(callback, startTime, keyword, continuation, tracker))
        }
    }
}
