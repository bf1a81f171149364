/*
 * Delegates to collectTo with the given scope and suspends until it returns.
 */
package unnamed

internal suspend fun ScopedFlow.collectToScope(scope: CoroutineScope2) {
    collectTo(scope)
}
