/*
 * Fetches dark-word data from the shared search repository for the request's scene and params,
 * wraps it in a DarkWordSearchResult with error 0, and passes it to callbacks, skipping that step
 * when callbacks is null.
 */
package unnamed

import com.hihonor.search.utils.LogUtils

class GetSearchDarkWordUseCase :
    Processor() {

    /**
     * The cast throws ClassCastException for any request that is not a DarkWordRequest.
     */
    override suspend fun executeUseCase(request: ViewHolderFactory) =
        execute(request as DarkWordRequest)


    suspend fun execute(request: DarkWordRequest) {

        LogUtils.i(
            "GetSearchDarkWordData",
            "executeUseCase, thread: ${Thread.currentThread().name}"
        )

        val data = SearchCommon.searchRepository.getSearchDarkWordData(
            request.scene,
            request.params
        )

        val result = DarkWordSearchResult(data)
        result.error = 0
        result.request = request

        LogUtils.i(
            "GetSearchDarkWordData",
            "onResponse, "
        )

        callbacks?.onResult(request, result)

    }
}
