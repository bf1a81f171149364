package unnamed

import kotlinx.coroutines.CoroutineScope

class FlowCollectCoroutine6(
    private val viewModel: LocalAiViewHolder
) : suspend (CoroutineScope) -> Unit {

    // Collects the result flow for as long as the coroutine lives.
    override suspend fun invoke(scope: CoroutineScope): Nothing {
        // currentState() is read only once, so the result flow of a later state is not collected.
        val flow = viewModel.aiController.currentState().resultFlow
        flow.collect(LocalAiResultCollector(viewModel, 1))
    }
}
