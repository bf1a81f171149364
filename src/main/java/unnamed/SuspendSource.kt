/*
 * Fetches associate data for the request's query word from the match page controller. It wraps the
 * result in a response that carries the request and passes it to the listener. error is set to 0
 * only when data came back; otherwise it keeps its value from construction.
 */
package unnamed

import com.hihonor.search.utils.LogUtils

/**
 * 获取联想词data
 */
class SuspendSource : Processor() {

    /**
     * params must be a GetAssociateDataRequest or the cast throws. The result is always Unit.
     */
    override suspend fun execute(params: ViewHolderFactory): Any? {
        return executeUseCase(params as GetAssociateDataRequest)
    }

    private suspend fun executeUseCase(request: GetAssociateDataRequest) {
        LogUtils.i("GetAssociateData", "executeUseCase, thread: ${Thread.currentThread().name}")
        val res = MatchPageController.instance.fetchAssociateData(request.queryWord)
        val response = AssociateDataResponse(res, request.queryWord)
        if (res != null) {
            response.error = 0
        }
        response.request = request
        LogUtils.i("GetAssociateData", "onResponse, ")
        // With no listener the response is dropped.
        listener?.onResult(request, response)
    }
}
