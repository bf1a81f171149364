/*
 * Serves general-tab data. Related queries record a search-word tracking event, fetch cards from
 * GeneralDataProcessor and always wrap them in a ContentCombineData. The brand ad is the first
 * element of a search request flow.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.ContentCard
import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.flow.firstOrNull

class AppRecoCache : GeneralTabRepository {
  private val homeTabDataSource = GeneralDataProcessor

  //相关search
  override suspend fun fetchRelatedQueries(
    query: Query
  ): ContentCombineData? {
    val queryFrom = query.queryFrom
    if (queryFrom != null) {
      queryFrom.onLineType = "6"
      SearchTrackUtil.trackSearchWordEvent(queryFrom, "H29")
    }
    val data = homeTabDataSource.fetchSearchCards(
      query
    )
    // A null card list from fetchSearchCards becomes an empty mutable list.
    return ContentCombineData(
      query, items = data.orEmpty().toMutableList()
    )
  }

  override suspend fun fetchBrandAd(numId: String): ContentCard? {
    // A failed request or a failed cast to ContentCard is caught and logged, and the method
    // returns null.
    return runCatching {
      ResultPageController.createSearchRequest(
        numId,
        Tracking.tracker.requestId,
        Tracking.tracker.traceId
      ).firstOrNull() as ContentCard?
    }.onFailure { exception ->
      LogUtils.e(
        "GeneralTabRepository", "getBrandAdData", exception
      )
    }.getOrNull()
  }
}
