/*
 * Fetches recommended words for the request's task id through the service locator's API, wraps
 * them in a result and passes it, together with the request, to the processor's listener.
 */
package unnamed

import com.hihonor.search.utils.LogUtils

class AiRecommendWordsCase : Processor() {

    override suspend fun execute(useCase2: ViewHolderFactory) {
        executeUseCase(useCase2 as AiRecommendRequest)
    }

    suspend fun executeUseCase(request: AiRecommendRequest) {
        LogUtils.i(
            "AiRecommendWordsCase",
            "executeUseCase, thread: " + Thread.currentThread().name
        )

        val taskId = request.taskId
        val words = AiRecommendServiceLocator.get().api.fetchRecommendWords(taskId)

        val result: BaseResult2 = AiRecommendWords(words)
        // Only a non-null word list sets the code to 0; a null list leaves the code as
        // AiRecommendWords sets it.
        if (words != null) {
            result.code = 0
        }
        result.request = request
        listener?.onResult(request, result)
    }
}
