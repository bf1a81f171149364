package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The task LocalAiClickListener launches when a dislike turns on (feature D in DR1, "feedback
 * show:true"): puts the show flag on the processor's event flow; the trailing continuation the
 * Java caller passes is unused.
 */
class FeedbackShowTask(
    private val owner: CrossLocalAiProcessor,
    private val show: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = owner.eventFlow.emit(show)
}
