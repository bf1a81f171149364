/*
 * Re-runs the search with the given model code. It notifies the query callback, may flag the floor
 * functions for reset, and builds a new query word from the host's text and params with click area
 * "25". It stores that word as both query and search params, then retries.
 */
package unnamed

import com.hihonor.search.utils.LogUtils

class TrackWordCoroutine(
    private val llmCode: String,
    private val host: AisoResultViewModel
) {
    suspend fun run() {
        LogUtils.d("AisoResultViewModel", "queryLlmResult llmCode:$llmCode llmList: ${host.getCurrentLlm()?.llmCode}")
        host.queryCallback?.invoke(host.getQueryText())
        val floorLlmCode = host.getFloorFunctionList().count { it?.code == "head" } == 1
        // Reset is flagged when exactly one floor function has code "head" or when the model code
        // differs from the current one.
        if (floorLlmCode || llmCode != host.getCurrentLlm()?.llmCode) {
            host.floorFunctionsReset = true
        }
        val queryWord = AiSoQueryWord()
        // With no query text, it returns after the callback and the reset flag, without searching.
        val queryText2 = host.getQueryText() ?: return
        queryWord.setQueryWord2(queryText2)
        val isTestMode = host.getTestMode()
        queryWord.setPreprocessed(isTestMode.checkPreprocessed())
        queryWord.setUseModelCode(llmCode)
        queryWord.setClickArea("25")
        queryWord.setHotelOrderRelated(host.getQueryParams().hotelOrderRelated)
        queryWord.setChatReq(host.getQueryParams().chatReq)
        queryWord.setTrackSearchWord(
            host.getQueryParams().trackSearchWord?.apply {
                setClickArea("25")
                if (queryFrom == 14) iSSMirror = 11
                aiMode = llmCode
            }
        )
        host.setQueryParams(queryWord)
        host.setCurrentSearchParams(queryWord)
        host.retrySearch()
    }
}
