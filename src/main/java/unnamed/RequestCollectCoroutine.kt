package unnamed

import androidx.paging.PagingSource.LoadResult
import com.hihonor.search.base.data.ResponseTemplate
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.feature.mainpage.data.remote.model.ResultAppTagRsp
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Requests a result page for [tabId] and collects it into [collector].
 *
 * @param tabId The page requested (GameTagPagingSource.load's key).
 * @param params The game tag list's paging source, whose fields make up the request.
 * @param testSolutionIds Flag passed on to the result flow (the app market is installed).
 * @param collector Receives the page's load result.
 */
class RequestCollectCoroutine(
    private val tabId: Int,
    private val params: GameTagPagingSource,
    private val testSolutionIds: Boolean,
    private val collector: kotlin.jvm.internal.Ref.ObjectRef<LoadResult<Int, Any>>
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Creates the request and collects its results.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // A fresh token per request lets the result flow match responses to this request; the
        // search token is read once so the request and the flow carry the same value.
        val requestToken: String = UUID.randomUUID().toString()
        val searchToken = Tracking.tracker.webReqId
        @Suppress("UNCHECKED_CAST")
        val result = ResultPageController.createRequest(
            params.pageSize,
            tabId,
            params.tagName,
            requestToken,
            searchToken,
            params.pageIndex,
            params.sortKey
        ) as Flow<ResponseTemplate<ResultAppTagRsp>?>
        // Each response becomes the page's load result (GameTagPagingFlow); a failed request
        // becomes an error result before it reaches the collector.
        flow<LoadResult<Int, ItemInfo>> {
            result.collect(GameTagPagingFlow(this, params, tabId, requestToken, searchToken, testSolutionIds))
        }.catch { e ->
            emit(LoadResult.Error(e))
        }.collect {
            @Suppress("UNCHECKED_CAST")
            collector.element = it as LoadResult<Int, Any>
        }
    }
}
