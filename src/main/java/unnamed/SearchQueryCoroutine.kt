package unnamed

import com.hihonor.search.feature.resultpage.data.entity.Query

/**
 * Carries the query, request id and report source for the local AI search call.
 */
class SearchQueryCoroutine(
    val query: Query,
    val requestId: Long,
    val reportSource: String,
)

// 协程扩展
suspend fun SearchQueryCoroutine.query() =
    LocalAiSearchController.getAiSearchLocalData(
        pageSize = requestId,
        keyword = query.value,
        webReqId = query.queryFrom?.ext2 ?: query.bReqTrack.bRequestId,
        reqId = reportSource,
    ).getOrNull()
