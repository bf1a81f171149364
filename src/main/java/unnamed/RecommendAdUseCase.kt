/*
 * Fetches recommended ads for a keyword and passes them, wrapped in a
 * FetchRecommendAdDataResponse, to the processor's listener rather than returning them, so execute
 * always yields Unit.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.local.model.RecommendAdListWrapper
import com.hihonor.search.utils.LogUtils

internal class RecommendAdUseCase : Processor() {
    override suspend fun execute(request: ViewHolderFactory): Any? {
        return loadRecommendAd(request as LoaderState)
    }

    suspend fun loadRecommendAd(request: LoaderState): Any? {
        val sb = StringBuilder()
        sb.append("executeUseCase, thread: ")
        sb.append(Thread.currentThread().name)
        LogUtils.i("GetRecommendAdData", sb.toString())
        val controller = MatchPageController
        val config = Tracking.tracker
        val wrapper =
            controller.fetchRecommendAd(850L, request.keyword, config.requestId, config.queryType) as RecommendAdListWrapper?
        val rn = FetchRecommendAdDataResponse(request.requestType, request.keyword, wrapper)
        // error is set to 0 only when the fetch returned a wrapper, and a null wrapper leaves
        // error as the constructor set it.
        if (wrapper != null) {
            rn.error = 0
        }
        rn.request = request
        LogUtils.i("GetRecommendAdData", "onResponse, ")
        // With no listener set, the response is built and then dropped.
        listener?.onResult(request, rn)
        return Unit
    }
}
