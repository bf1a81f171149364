package unnamed

import com.hihonor.search.utils.LogUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The AI answer page's server stop (AisoResultViewModel.endSearch, launched when the answer's model
 * supports a remote stop): tells the server to stop the running search (the session, the model, the
 * request and the search id the page keeps). The trailing continuation of the launch call is unused.
 */
class RemoteStopTask(
    private val viewModel: AisoResultViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = AiRepository().endChat(
            viewModel.sessionId ?: "",
            viewModel.currentLlmCode(),
            viewModel.requestId ?: "",
            viewModel.searchId ?: "",
        )
        LogUtils.i("AisoResultViewModel", "remote stop: ${response?.code}")
    }
}
