/*
 * Replaces the local tab state's items with this single item and keeps its other fields.
 */
package unnamed

class SubscriptionEmitter(private val viewModel: LocalTabViewModel, private val item: LocalDataItem) {
    suspend fun emit() {
        val state = viewModel.localState.value
        viewModel.localState.emit(state.copy(items = listOf(item)))
    }
}
