/*
 * Fetches suggestions for the request's query word from the match page controller, wraps the query
 * and the suggestions in a response that carries the request, and passes it to the processor's
 * listener.
 */
package unnamed

import com.hihonor.search.utils.LogUtils

class GetAssociateDataOverseaCase : Processor() {

    override suspend fun execute(useCase2: ViewHolderFactory): Any? {
        return executeUseCase(useCase2 as GetAssociateDataOverseaRequest)
    }

    suspend fun executeUseCase(request: GetAssociateDataOverseaRequest) {
        LogUtils.i(
            "GetAssociateDataOversea",
            "executeUseCase, thread: " + Thread.currentThread().name
        )

        val response = MatchPageController.instance.fetchSuggestions(request.queryWord)

        // The response is built even when the suggestions are null, so the listener is notified in
        // both cases.
        val result = AssociateOverseaResponse(request.queryWord, response)

        // A non-null list marks the result as successful
        if (response != null) {
            result.error = 0
        }

        result.request = request

        LogUtils.i("GetAssociateDataOversea", "onResponse, ")

        listener?.onResult(request, result)
    }
}
