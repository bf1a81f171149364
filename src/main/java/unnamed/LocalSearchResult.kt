package unnamed

import com.hihonor.searchservice.basic.kit.search.GlobalSearchResponse

/**
 * One local search answer: the search service's response (or, from the old brain kit, its data
 * map) and the time the search took in milliseconds. LocalSearchConverter2 reads the response and
 * the time as response and costTime.
 */
class LocalSearchResult(
    @JvmField val localdata: GlobalSearchResponse?,
    @JvmField val localDataMap: Map<*, *>?,
    @JvmField val resultComplete: Long,
) {
    val response: GlobalSearchResponse?
        get() = localdata

    val costTime: Long
        get() = resultComplete
}
