/*
 * Collects the view model's source, wrapped as a flow, with a SourceCollector.
 */
package unnamed

class ViewModelFlowCollectCoroutine(
    private val viewModel: DownloadManager
) {
    suspend fun collectEvents() {
        viewModel.source.wrapAsFlow().collect(SourceCollector(viewModel, 16))
    }
}
