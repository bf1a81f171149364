/*
 * Builds a paged feed for a tag and renders it, doing nothing when the tag is null or blank. The
 * request carries the current query, the tag_location argument, the negation of
 * isRecommendPersonalised and the page config's id and extJson. Pages are cached in scope and
 * combined with discardIdState through SearchFlowHandler, and collectLatest hands each combined
 * value to FeedsLoadJob, dropping work on the previous value when a new one arrives.
 */
package unnamed

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import com.hihonor.search.feature.mainpage.data.remote.model.ResultFeedReq
import com.hihonor.search.feature.mainpage.data.remote.model.SearchCardAndTagReqV3
import com.hihonor.search.feature.mainpage.data.remote.model.TagVos
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.feeds.ResultFeedsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal suspend fun resultFeedsLoadSuspend(scope: CoroutineScope, tagVos: TagVos?, resultFeedsFragment: ResultFeedsFragment) {
    val tag = tagVos?.tag
    if (tag != null && !tag.isBlank()) {
        val pageConfig = resultFeedsFragment.tagViewModel.pageConfig
        val arguments = resultFeedsFragment.arguments
        val resultFeedReq = ResultFeedReq(
            1, tag, resultFeedsFragment.feedsViewModel.currentQuery(),
            arguments?.getInt("tag_location", 0) ?: 0, !FeatureGate.isRecommendPersonalised(),
            cloudComp = SearchCardAndTagReqV3.CloudComp(
                resultFeedsFragment.tagViewModel.pageConfig.pageId ?: "",
                resultFeedsFragment.tagViewModel.pageConfig.extJson ?: "", "v2"
            ),
            curFeedsShowType = pageConfig.getFeedsType()
        )
        // Page size and prefetch distance are both 10; FeedPredicate(8, ...) supplies each new
        // paging source.
        val pagingFlow = Pager(PagingConfig(10, 10), pagingSourceFactory = FeedPredicate(8, resultFeedReq, pageConfig) as () -> PagingSource<Int, Any>)
            .flow.cachedIn(scope)
        combine(pagingFlow, resultFeedsFragment.tagViewModel.discardIdState, SearchFlowHandler(1))
            .collectLatest(FeedsLoadJob(resultFeedsFragment))
    }
}
