/*
 * Drains intentChannel as a flow into IntentCollector kind 0; consumeAsFlow allows only one
 * collection.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.consumeAsFlow

class ObserveFlowCoroutine(
    private val viewModel: GeneralTabViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.intentChannel.consumeAsFlow().collect(IntentCollector(viewModel, 0))
    }
}
