/*
 * Collects events of the lazily built input view model, if present, into TaggedFlowCollector.
 */
package unnamed

class TitleLoadJob(private val viewModel: PopupDialogController) {
    suspend fun run() {
        val inputViewModel = viewModel.lazyDialogBuilder.value as SearchInputViewModel? ?: return
        inputViewModel.eventFlow?.collect(TaggedFlowCollector(viewModel, 6))
    }
}
