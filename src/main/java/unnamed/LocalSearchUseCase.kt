/*
 * Runs a local search and hands the result to the processor's listener. execute casts its request
 * to GetLocalSearchDataRequest. The query word and type are passed to MatchPageController. The
 * floor results, the hint data and the original request are then packed into LocalSearchData
 * before the listener is called.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.local.model.LocalSearchRequest
import com.hihonor.search.utils.LogUtils

class LocalSearchUseCase : Processor() {

    override suspend fun execute(request: ViewHolderFactory) {
        // Any other request type makes this cast throw ClassCastException.
        executeLocalSearch(request as GetLocalSearchDataRequest)
    }

    /**
     * 本地搜索数据
     */
    suspend fun executeLocalSearch(request: GetLocalSearchDataRequest) {
        LogUtils.i("LocalSearch", "execUseCase")
        val inputData = LocalSearchRequest(
            request.queryWord,
            request.queryWordType,
            "0"
        )
        val result =
            MatchPageController.getSearchLocalData(
                AppContextHolder2.getAppContext(), inputData, true
            )
        LogUtils.specialLog("LocalSearch", "onLocalDataResult")
        val localSearchData = LocalSearchData(
            request.requestId,
            result.floorResults,
            result.inputHintData,
            request.queryWord
        )
        // error is set to 0 only when floor results exist; otherwise it keeps the value
        // LocalSearchData gives it.
        if (result.floorResults != null) {
            localSearchData.error = 0
        }
        localSearchData.request = request
        LogUtils.specialLog("LocalSearch", "onResponse")
        // Nothing is delivered when no listener is set.
        listener?.onResult(request, localSearchData)
    }

}
