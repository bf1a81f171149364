package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Launches the status update without waiting for it, then waits 300 ms before running the clear
 * task on the main thread.
 */
suspend fun CoroutineScope.scrollDelay() {
    launch {
        executeAndUpdateStatus()
    }
    delay(300)
    withContext(Dispatchers.Main) {
        ClearAppDataTask().execute()
    }
}
