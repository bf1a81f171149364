/*
 * Sends a search request with an empty query through SearchRequester.
 */
package unnamed

internal class EmptySearchCoroutine {
    suspend fun run(): Unit {
        SearchRequester.request("")
    }
}
