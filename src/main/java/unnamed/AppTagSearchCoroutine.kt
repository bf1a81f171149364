package unnamed

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.app.ResultAppTagFragment
import com.hihonor.search.feature.resultpage.data.entity.Query
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * 分页加载应用标签的搜索结果，并在 scope 中缓存后收集
 * */
suspend fun ResultAppTagFragment.collectAppTags(
    type: Query?,
    scope: CoroutineScope,
) {
    // Blocking search reads the query from the passed Query; otherwise it uses the pending query.
    val query = if (SearchTrackUtil.enableBlockingSearch) type?.value else this@collectAppTags.pendingReqId.pendingQuery
    val localAppTag = this@collectAppTags.swLocalAppTag
    val coreCloudRec = this@collectAppTags.swCoreCloudRec
    val hasKeywordChange = this@collectAppTags.pendingReqId.pendingMapClear
    // Earlier results are excluded only when the keyword changed, so a new keyword doesn't repeat
    // items already shown.
    val excludeQueryResult = if (hasKeywordChange) this@collectAppTags.pendingReqId.cacheMap else null
    val swCloudAd = this@collectAppTags.swCloudAd
    val apiResultFlow = Pager(PagingConfig(pageSize = 10, prefetchDistance = 10)) {
        AppTagPagingSource(query, localAppTag, coreCloudRec, excludeQueryResult, swCloudAd)
    }.flow

    // cachedIn keeps the pages alive in scope across collectors. collectLatest drops an unfinished
    // submit when newer paging data arrives.
    apiResultFlow.cachedIn(scope).collectLatest { pagingData ->
        this@collectAppTags.submitAppTags(pagingData)
    }
}
