/*
 * Loads the download list through FileDldTaskUseCase on a new BackgroundScope and publishes it in
 * itemsFlow.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class StateCollectCoroutine(
    private val viewModel: FileDownloadViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.itemsFlow.value = FileDldTaskUseCase(BackgroundScope()).getFileDldList()
    }
}
