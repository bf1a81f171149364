/*
 * Closes the activity's input method, waits the activity's postDelayMillis, then invokes the
 * callback once.
 */
package unnamed

import com.hihonor.search.feature.aiso.history.AiSoHomeActivity
import kotlinx.coroutines.delay

class AiSoHomeDelayedCallback(private val activity: AiSoHomeActivity, private val callback: () -> Unit) {
    suspend fun run() {
        val activityDismiss = activity
        activityDismiss.closeIme()
        delay(activityDismiss.postDelayMillis)
        callback.invoke()
    }
}
