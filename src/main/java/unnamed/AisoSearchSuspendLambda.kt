/*
 * Asks the primary API, in a launched coroutine, to end the chat session, then logs its reply;
 * with no session id nothing is sent.
 */
package unnamed

import com.hihonor.search.utils.LogUtils
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun AisoResultViewModel.endSearchSuspendLambda(scope: CoroutineScope) {
    scope.launch {
        val sessionId = sessionId ?: return@launch
        // A null request id is replaced by a random UUID, and a null search id by an empty string.
        val response = ServiceLocator.getPrimary().api.endChat(
            sessionId, currentLlm?.llmCode, requestId ?: UUID.randomUUID().toString(), searchId ?: ""
        )
        LogUtils.i("AisoResultVM", "endSearch - $response")
    }
}
