package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.ContentCard
import com.hihonor.search.feature.resultpage.data.entity.Query

/**
 * The general tab's remote source (its implementation is AppRecoCache, and
 * AdRepository holds one): the related-search cards of a query and the brand ad of a search.
 */
interface GeneralTabRepository {
    suspend fun fetchRelatedQueries(query: Query): ContentCombineData?

    suspend fun fetchBrandAd(numId: String): ContentCard?
}
