/*
 * Runs CachedBooleanCheck for the query with a one-second limit, then passes its Boolean to
 * stateSink on the main dispatcher, or null if the limit expired first.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class DelayedStateEmitter(
    private val stateSink: (Boolean?) -> Unit,
    private val query: String
) {
    suspend operator fun invoke() {
        @Suppress("UNCHECKED_CAST")
        val result = withTimeoutOrNull(1000, CachedBooleanCheck(query, null) as suspend CoroutineScope.() -> Boolean)
        withContext(Dispatchers.Main) {
            stateSink(result)
        }
    }
}
