/*
 * Fetches data from the primary service locator's API and returns it unchanged.
 */
package unnamed

suspend fun delayedCheckCoroutine(): Any {
    val serviceLocator = ServiceLocator.getPrimary()
    val data = serviceLocator.api.fetch()
    return data
}
