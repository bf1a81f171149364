/*
 * Hands the items and this initializer's dataManagerStatusHolder to
 * SearchCallbackHub.runAllSuspending.
 */
package unnamed

suspend fun DataInitializer<Any, Any>.emitItems(items: List<Any?>) {
    SearchCallbackHub.runAllSuspending(dataManagerStatusHolder, items, this)
}
