package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Hands a dialog request to the page: emits [event] on the view model's event channel, which
 * AisoAnswerActivity collects and shows through its dialog provider. [continuation] is the
 * decompiled callers' trailing argument and is not used.
 */
class DialogEventTask(
    private val viewModel: AisoResultViewModel,
    private val event: AiSoAppInfo,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventChannel.emit(event)
    }
}
