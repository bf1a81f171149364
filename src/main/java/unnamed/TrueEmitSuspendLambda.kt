package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun emitTrue(viewModel: LockViewModel) {
    // Sends true to eventChannel2, suspending until the flow accepts it.
    viewModel.eventChannel2.emit(true)
}

/** OldPagePresenter.onDestroyHook's task, launched in the view model's scope (the Java caller's continuation is unused). */
class TrueEmitSuspendLambda(
    private val viewModel: LockViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = emitTrue(viewModel)
}
