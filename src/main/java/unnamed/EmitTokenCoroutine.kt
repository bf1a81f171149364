package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun EmitTokenCoroutine(source: CrossLocalAiProcessor, tokenHolder: LocalAiViewHolder) {
        // Falls back to "H29" when the holder has no tag.
        val token = tokenHolder.pageTag ?: "H29"
        source.sourceIdFlow.emit(token)
    }

/**
 * The form LocalAiClickListener launches after a dislike tap (the 15:20 task-class form): runs the
 * function above; the trailing continuation the Java caller passes is unused.
 */
class EmitTokenCoroutine(
    private val source: CrossLocalAiProcessor,
    private val tokenHolder: LocalAiViewHolder,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = EmitTokenCoroutine(source, tokenHolder)
}
