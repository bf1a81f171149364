/*
 * Sends a history entry into the view model's entry flow.
 */
package unnamed

internal suspend fun FlowEmitCoroutine2(viewModel: ResultViewModel, entry: HistoryEntry) {
    viewModel.entryFlow.emit(entry)
}
