package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Used by AisoResultViewModel.fetchOutline, which launches it as the view model's outline job
 * with the session id, the query session id and the current model's code: it fetches the answer's
 * outline through fetchMindMap (session id, result key = query session id, prompt = model code),
 * which drops a result whose query session has been replaced meanwhile. The trailing continuation
 * that the decompiled caller passes is unused.
 */
class OutlineFetchTask(
    private val viewModel: AisoResultViewModel,
    private val sessionId: String?,
    private val querySessionId: String?,
    private val llmCode: String?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchMindMap(sessionId, querySessionId, llmCode)
    }
}
