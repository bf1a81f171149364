package unnamed

import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData
import java.util.UUID
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine

suspend fun LocalSearchRequestCollector(
    it: Int,
    appTagPagingSource: AppTagPagingSource,
    autoDownload: Boolean,
    collector: ValueHolder
) {
    // A fresh id per call, shared by the main request and the tag loader so their results carry
    // the same request id.
    val requestID = UUID.randomUUID().toString()
    val webReqId = AnalyticsHolder.tracker.webReqId
    val requestFlow = ResultPageController.createRequest(
        type = it,
        pageSize = appTagPagingSource.pageSize,
        requestId = requestID,
        query = appTagPagingSource.query,
        keyword = appTagPagingSource.keyword,
        webReqId = webReqId,
        autoDownload = appTagPagingSource.autoDownload
    )
    // With autoDownload set, the insert-tag source emits nothing; otherwise its errors are
    // swallowed so a failed tag request does not fail the combined flow.
    val insertTagFlow = if (appTagPagingSource.autoDownload) {
        emptyList<SearchResultData>().asFlow()
    } else {
        AppTagRequestFlow(it, appTagPagingSource.query, appTagPagingSource.keyword).catch {
        }
    }
    val tagFlow = ResultAppTagLoadCoroutine(
        source = appTagPagingSource,
        type = it,
        requestId = requestID,
        webReqId = webReqId,
        autoDownload = autoDownload
    )
    val nextLoadResult = CatchLoadResultSuspend<LocalSearchResultState>(it)
    // combine emits only after every source has emitted once; an error in requestFlow or tagFlow
    // is turned into an error state instead of reaching the collector.
    combine(insertTagFlow, requestFlow, tagFlow).catch {
        nextLoadResult.emitWithErrState(it)
    }.collect {
        collector.flatMap(it)
    }
}
