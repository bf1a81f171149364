package unnamed

import com.hihonor.search.feature.privacyprotocol.presentation.PrivacyControlManager
import kotlin.coroutines.Continuation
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
        ClearAppDataTask(2, null).invoke(this, null)
    }
}

/**
 * The stop service step that the about page's confirm button launches (DialogButtonListener): the
 * task form of [scrollDelay].
 */
class ScrollDelayCoroutine(kind: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.scrollDelay()
}

/**
 * The withdrawn agreement's status: stored as not agreed, as the app stores the signed state (no
 * agreement server is reached in this build).
 */
private fun executeAndUpdateStatus() {
    PrivacyControlManager.SingletonHolder.instance.saveAmsAgreementTag(false)
}
