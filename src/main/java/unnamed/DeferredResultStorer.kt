/*
 * Runs a fetch block asynchronously in the given scope, awaits it, and stores the result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun DeferredResultStorer(scope: CoroutineScope, query: String, source: String, resultHolder: ValueHolder2) {
    resultHolder.value = scope.async(block = FetchResultCoroutine(query, source)).await()
}
