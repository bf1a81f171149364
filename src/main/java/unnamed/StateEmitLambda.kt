package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that emits true on the view model's action channel.
 */
class StateEmitLambda(private val viewModel: AisoResultViewModel) {
    /**
     * Suspends until the action channel accepts the value.
     */
    suspend fun invoke(scope: CoroutineScope) {
        viewModel.actionChannel.emit(true)
    }
}
