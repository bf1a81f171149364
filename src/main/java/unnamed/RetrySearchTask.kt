package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The retry of an AI search (AisoResultViewModel.retrySearch launches it once the page is reset):
 * the current question, the view model's left query, is searched again from the start.
 */
class RetrySearchTask(private val viewModel: AisoResultViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AisoResultViewModel.startSearch(viewModel, viewModel.leftState)
    }
}
