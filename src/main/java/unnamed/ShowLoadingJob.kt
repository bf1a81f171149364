/*
 * Runs the optional loading task, then launches a LoadingResultJob in the view holder's scope
 * without waiting for it to finish.
 */
package unnamed

import kotlinx.coroutines.launch

class ShowLoadingJob(
    private val loadingTask: (() -> Unit)?,
    private val repository: TopAppCardIconStyleViewHolder,
    private val onResult: AppData2,
    private val source: String,
) {
    suspend operator fun invoke() {
        loadingTask?.invoke()
        // isControllerNeedIntercept is true only when no loading task was given.
        val tLoadingTask = loadingTask == null
        repository.launch {
            LoadingResultJob(
                repository = repository,
                isControllerNeedIntercept = tLoadingTask,
                onResult = onResult,
                source = source,
            )()
        }
    }
}
