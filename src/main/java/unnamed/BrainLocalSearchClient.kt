package unnamed

import android.os.SystemClock
import com.hihonor.oldbrain.searchkit.client.BrainSearchClient
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The brain search kit's local search as LocalSearchConverter asks it (ServiceLocator.searchClient):
 * one BrainSearchRequestJob over the given packages, waited for up to ten seconds (the converter
 * reports a missing answer as a 10000 ms time-out). The answer is the kit's result map and the
 * time the kit took; null when it timed out or gave no map. Written from its caller.
 */
class BrainLocalSearchClient {

    class Response(val dataMap: Map<String, Any?>, val timeCost: Long)

    /** [requestId] is not sent: the job's request carries keyword, limit and packages only. */
    suspend fun searchWithClient(packages: List<String>, keyword: String?, requestId: String): Response? {
        val cost = LongValueHolder()
        val result = ValueHolder2()
        val client = BrainSearchClient.getInstance(AppContextHolder2.getAppContext())
        withTimeoutOrNull(SEARCH_TIMEOUT_MS) {
            BrainSearchRequestJob(keyword ?: "", LIMIT, packages, client, cost, SystemClock.elapsedRealtime(), result).run()
        } ?: return null
        @Suppress("UNCHECKED_CAST")
        val map = result.value as? Map<String, Any?> ?: return null
        return Response(map, cost.value)
    }

    private companion object {
        const val SEARCH_TIMEOUT_MS = 10000L
        // results per package, the page size of the search kit's own local search (LocalRepository)
        const val LIMIT = 10
    }
}
