package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * ResultViewModel2.sendIntent's job, launched on the view-model scope (the 15:20 task-class form; the trailing
 * continuation the Java caller passes is unused): hands [intent] to the view model's pending requests, which its
 * result state flow splits by kind and reduces.
 */
class IntentDispatchTask(
    private val viewModel: ResultViewModel2,
    private val intent: FetchRequest,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.pendingIntentChannel.emit(intent)
    }
}
