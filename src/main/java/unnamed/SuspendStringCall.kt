/*
 * Suspends on SearchCallbackHub.waitBriefly for the stored key and returns its string.
 */
package unnamed

private class SuspendStringCall(private val key: String) {
    suspend operator fun invoke(): String = SearchCallbackHub.waitBriefly(key)
}
