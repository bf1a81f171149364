package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * SearchPresenter's hook event (home or back press, a touch on the search box), launched on ResultViewModel's scope
 * (the task-class form; the trailing continuation the Java caller passes is unused): hands [msg] to the view model's
 * hook events.
 */
class HookEventTask(
    private val viewModel: ResultViewModel,
    private val msg: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.hookEvents.emit(msg)
    }
}
