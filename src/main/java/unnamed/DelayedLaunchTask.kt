/*
 * Waits three seconds, then starts two cleanup blocks through CoroutineLauncher and a collector
 * that passes each download-state value to the application's handler.
 */
package unnamed

import com.hihonor.search.HnSearchApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DelayedLaunchTask(
    private val scope: CoroutineScope,
    private val application: HnSearchApplication,
) {
    suspend fun invoke() {
        delay(3000L)
        CoroutineLauncher.launch(scope, block = ClearInvalidTasksAction(2, null))
        scope.launch { ActivityHandler.INSTANCE.helper.collectStateFlow { HnSearchApplication.handleDownloadState(application, it) } }
        CoroutineLauncher.launch(scope, block = NegFeedbackCleanTask(2, null))
    }
}
