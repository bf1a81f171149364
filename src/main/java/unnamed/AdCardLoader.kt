/*
 * Returns the cached ad card if present, else fetches one for the query through the repository's
 * processor as AppRecoCache.
 */
package unnamed

import com.hihonor.search.feature.resultpage.data.entity.Query

class AdCardLoader(
    private val cached: ContentCombineData?,
    private val repository: AdRepository,
    private val query: Query,
) {
    suspend fun load(): ContentCombineData? =
        if (cached != null) cached else (repository.adCardProcessor as AppRecoCache).fetch(query)
}
