package unnamed

import java.util.UUID

/**
 * Requests a result page for [tabId] and collects it into [collector].
 *
 * @param tabId The tab the result page is requested for.
 * @param params The parameters of the page request.
 * @param testSolutionIds Flag passed on to the result flow.
 * @param collector The collector to use.
 */
class RequestCollectCoroutine(
    private val tabId: Int,
    private val params: ResultPageRequest,
    private val testSolutionIds: Boolean,
    private val collector: ValueHolder2
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Creates the request and collects its results.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // A fresh token per request lets the result flow match responses to this request; the
        // search token is read once so the request and the flow carry the same value.
        val requestToken: String = UUID.randomUUID().toString()
        val searchToken = Tracking.tracker.searchToken
        val result = ResultPageController.createRequest(
            tabId,
            params.limit,
            requestToken,
            params.query,
            params.source,
            params.pageIndex,
            searchToken
        )
        // Errors in the result flow are handled by CatchV2RequestResultHandler before results
        // reach the collector.
        sw2(
            ResultPageFlow(result, params, tabId, requestToken, searchToken, testSolutionIds),
            CatchV2RequestResultHandler(tabId, null, 1)
        ).collect(ResultCollector(1, collector))
    }
}
