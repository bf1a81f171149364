/*
 * Returns a coroutine block deleting the download tasks named by items.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

fun CollectFlowSuspend(items: List<String?>): suspend CoroutineScope.() -> Unit = {
    FileDldTaskUseCase(BackgroundScope()).deleteFileDldTasks(items)
}
