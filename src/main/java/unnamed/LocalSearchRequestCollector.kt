package unnamed

import androidx.paging.PagingSource.LoadResult
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.base.data.ResponseTemplate
import java.util.UUID
import kotlinx.coroutines.flow.flowOf
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine

suspend fun LocalSearchRequestCollector(
    it: Int,
    appTagPagingSource: AppTagPagingSource,
    autoDownload: Boolean,
    result: Ref.ObjectRef<LoadResult<Int, ItemInfo>>
) {
    // A fresh id per call, shared by the main request and the tag loader so their results carry
    // the same request id.
    val requestID = UUID.randomUUID().toString()
    val webReqId = AnalyticsHolder.tracker.webReqId
    // The app tab's page request: page it of the query, tagged with the list's tag, reported under
    // the search round's web request id.
    val requestFlow = ResultPageController.createRequest(
        filterType = appTagPagingSource.params,
        startIndex = it,
        rawKeyword = appTagPagingSource.query,
        requestId = requestID,
        triggerSource = webReqId,
        displays = appTagPagingSource.keyword,
        fromAllCategory = appTagPagingSource.autoDownload
    )
    // With autoDownload set, the insert-tag source inserts nothing; otherwise a failed tag request
    // inserts nothing either, so it does not fail the combined flow.
    val insertTagFlow = if (appTagPagingSource.autoDownload) {
        flowOf(emptyList<ItemInfo>())
    } else {
        AppTagRequestFlow(it, appTagPagingSource.query, appTagPagingSource.keyword).catch {
            emit(emptyList())
        }
    }
    // combine emits only after both sources have emitted once: the inserted (ad) apps and the online
    // page are merged into the page's load result; an error in requestFlow becomes an error result.
    combine(insertTagFlow, requestFlow) { adApps, response ->
        resultAppTagLoadCoroutine(
            response as ResponseTemplate<*>?,
            adApps,
            appTagPagingSource,
            it,
            requestID,
            webReqId,
            autoDownload
        )
    }.catch { e ->
        emit(LoadResult.Error(e))
    }.collect { loadResult ->
        result.element = loadResult
    }
}
