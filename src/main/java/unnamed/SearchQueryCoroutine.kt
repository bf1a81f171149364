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
    AiSearchRepository.getAiSearchLocalData(
        requestId = requestId,
        queryText = query.value,
        pageIndex = query.queryFrom?.ext2 ?: query.bReqTrack.pageIndex,
        reportSource = reportSource,
    ).getOrNull()
