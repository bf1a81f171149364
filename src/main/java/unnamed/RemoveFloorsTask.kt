package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Removes every floor of the AI result page (AisoResultViewModel.removeAllFloor launches it on the
 * view model's main scope): the floor list becomes empty.
 */
class RemoveFloorsTask(private val viewModel: AisoResultViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.cardListState.value = emptyList()
    }
}
