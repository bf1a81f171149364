/*
 * Asks the local AI service to interrupt the search with the given id, then logs the id with the
 * response's success flag, code and message.
 */
package unnamed

import com.hihonor.search.utils.LogUtils
import com.hihonor.smartsearch.dev.response.InterruptResponse
import kotlinx.coroutines.CoroutineScope

class CancelLocalAiSearchCoroutine(
    private val searchId: String
) : suspend (CoroutineScope) -> Unit {

    // Interrupts the local AI search and logs the outcome.
    override suspend fun invoke(scope: CoroutineScope) {
        // A null response is logged as "null" for all three fields through the safe calls.
        val response: InterruptResponse? = LocalAiServiceProvider.get().interruptSearch(searchId)
        LogUtils.i(
            "LocalAiSearchCtrl",
            "cancelAiLocalSearch $searchId ${response?.successful()} ${response?.code()} ${response?.message()}"
        )
    }
}
