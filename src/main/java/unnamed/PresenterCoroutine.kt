package unnamed

class PresenterCoroutine(
    private val presenter: LocalAiViewHolder
) {
    // Collects until cancelled; never returns normally
    suspend operator fun invoke(): Nothing {
        // collect on a state flow never completes, so this only exits through cancellation.
        presenter.viewModel.getDataSource().localAiState.collect(LocalAiStateCollector(presenter))
    }
}
