/*
 * Runs NegFeedbackManager's cleanData on the IO dispatcher and suspends the caller until it
 * finishes.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReportDelayContinuation {
    suspend fun invokeSuspend() {
        NegFeedbackManager.run {
            withContext(Dispatchers.IO) {
                cleanData()
            }
        }
    }
}
