package unnamed

import androidx.lifecycle.ViewModelProvider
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
    // The result page's state: the pending query (the searched query), and the results shown for
    // the keyword so far.
    val searchState = ViewModelProvider(requireActivity()).get(ResultViewModel2::class.java)
    // Blocking search reads the query from the passed Query; otherwise it uses the pending query.
    val query = (if (SearchTrackUtil.enableBlockingSearch) type?.value else searchState.pendingQuery) ?: ""
    val tag = this@collectAppTags.tagName ?: ""
    val hasKeywordChange = searchState.pendingMapClear
    // Earlier results are excluded only when the keyword changed, so a new keyword doesn't repeat
    // items already shown.
    @Suppress("UNCHECKED_CAST")
    val excludeQueryResult = if (hasKeywordChange) searchState.getCacheMap() as MutableMap<String, Boolean> else null
    val swCloudAd = this@collectAppTags.swCloudAd
    val apiResultFlow = Pager(PagingConfig(pageSize = 10, prefetchDistance = 10)) {
        AppTagPagingSource(query, 10, tag, excludeQueryResult, swCloudAd)
    }.flow

    // cachedIn keeps the pages alive in scope across collectors. collectLatest drops an unfinished
    // submit when newer paging data arrives.
    apiResultFlow.cachedIn(scope).collectLatest { pagingData ->
        // kept for processNextSection, which filters and resubmits it
        this@collectAppTags.pendingJob = pagingData
        this@collectAppTags.viewModel.submitData(pagingData)
    }
}
