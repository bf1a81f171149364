package unnamed

import com.hihonor.search.feature.resultpage.data.entity.Query

/**
 * Carries the query, page size and request id for the local AI search call.
 */
class SearchQueryCoroutine(
    val query: Query,
    val pageSize: Long,
    val reqId: String,
)

// 协程扩展
suspend fun SearchQueryCoroutine.query() =
    LocalAiSearchController.getAiSearchLocalData(
        pageSize = pageSize,
        keyword = query.value,
        webReqId = query.queryFrom?.ext2 ?: query.bReqTrack.bRequestId,
        reqId = reqId,
    ).getOrNull()
