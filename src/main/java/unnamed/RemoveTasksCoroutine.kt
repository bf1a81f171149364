package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Removes the download tasks of files that are gone (the download list's tap on a saved web image
 * whose file was deleted, MultiClickListener): their task records are cleared as the list's own
 * delete clears them (FileDldTaskUseCase.deleteFileDldTasks).
 */
class RemoveTasksCoroutine(private val taskIds: List<String>, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FileDldTaskUseCase(BackgroundScope()).deleteFileDldTasks(taskIds)
    }
}
