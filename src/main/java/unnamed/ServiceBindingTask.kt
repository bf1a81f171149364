/*
 * Fetches a Bundle for a query by awaiting a queued task and, on timeout, returns a
 * settings-config lookup for the same query instead.
 */
package unnamed

import android.os.Bundle

import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

class ServiceBindingTask(
    private val timeoutMs: Long,
    private val query: String
) {
    suspend operator fun invoke(): Bundle? {
        return try {
            // The outer limit is a fixed 500 ms; timeoutMs goes only to QueuedTaskAwaiter.
            // Exceptions other than a timeout propagate to the caller.
            withTimeout(500L) {
                performBinding()
            }
        } catch (e: TimeoutCancellationException) {
            LogUtils.e("YOYOAISearchHelper", "bindService timeout", e)
            SearchAiConfig.querySettingConfig(query, false, false)
        }
    }

    private suspend fun performBinding(): Bundle? = QueuedTaskAwaiter(timeoutMs, query).await() as Bundle?
}
