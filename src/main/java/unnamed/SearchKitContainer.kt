package unnamed

import com.hihonor.searchservice.common.transport.SearchResponse

/**
 * Holds the one search kit client of the app: the local search service adapter (SearchKitService)
 * reached as searchApi, and the session the system settings search reads its response from.
 */
object SearchKitContainer {
    private val client: SearchKitClient by lazy { SearchKitClient(SearchKitService()) }

    @JvmStatic
    fun getSearchClient(): SearchKitClient? = client
}

class SearchKitClient(val searchApi: SearchKitService) {
    val session: Session = Session()

    /** The service's documents of the packages between the two times; the result type is the caller's. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> fetchRange(packages: List<String>, startTime: Long, endTime: Long): Result<T> =
        searchApi.fetchRange(packages, startTime, endTime) as Result<T>

    inner class Session {
        /** The search kit's latest response (the settings fetcher trims its hits). */
        fun search(): SearchResponse? = searchApi.getResponse()
    }
}
