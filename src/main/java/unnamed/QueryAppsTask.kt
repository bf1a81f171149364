/*
 * Wraps one app search so it can run later on whichever thread invokes it.
 */
package unnamed

import com.hihonor.searchservice.basic.kit.search.GlobalSearchResponse
import com.hihonor.searchservice.common.queryu.QueryRequest

/** The search service's app search over the given domains. */
class QueryAppsTask(
    private val owner: SearchServiceImpl,
    private val query: QueryRequest,
    private val pkgFilter: List<String?>,
    private val searchType: Int,
    private val isCenterBox: Boolean,
    private val expectCount: Int
) : () -> GlobalSearchResponse? {
    /**
     * Returns null without searching when owner.client is null. Null entries are dropped from
     * pkgFilter first.
     */
    override fun invoke(): GlobalSearchResponse? =
        owner.client?.intelliSearch(query, pkgFilter.filterNotNull(), searchType, isCenterBox, expectCount)
}
