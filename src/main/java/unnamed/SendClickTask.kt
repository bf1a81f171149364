package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * SearchPresenter's search-button click, launched on ResultViewModel's scope (the task-class form; the trailing
 * continuation the Java caller passes is unused): hands [event] to the view model's event flow, as
 * ResultViewModel.dispatch does.
 */
class SendClickTask(
    private val viewModel: ResultViewModel,
    private val event: SearchUiEvent,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventFlow.emit(event)
    }
}
