package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun emitSourceId(owner: CrossLocalAiProcessor, params: LocalAiViewHolder) {
    // A null sourceId falls back to "H29".
    owner.sourceIdFlow.emit(params.pageTag ?: "H29")
}

/**
 * The form LocalAiClickListener launches after a like tap (the 15:20 task-class form): runs
 * emitSourceId; the trailing continuation the Java caller passes is unused.
 */
class EmitSourceIdCoroutine(
    private val owner: CrossLocalAiProcessor,
    private val params: LocalAiViewHolder,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = emitSourceId(owner, params)
}
