/*
 * Runs loadElement for every string concurrently in the receiver scope and waits for all of them.
 * It appends the results to coroutines in input order and returns false when strings is empty. If
 * any load fails, awaitAll throws and nothing is added.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.MergeListCoroutine(strings: List<String>, coroutines: MutableList<Any?>, text: String, cardData: List<*>, paramName: String, position: Int): Boolean {
    val deferredList = ArrayList<Deferred<Any?>>(strings.size)
    for (element in strings) {
        val deferred = async { loadElement(element, text, cardData, paramName, position) }
        deferredList.add(deferred)
    }
    val awaited = deferredList.awaitAll()
    return coroutines.addAll(awaited)
}
