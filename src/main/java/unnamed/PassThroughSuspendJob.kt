/*
 * Suspends and returns whatever awaitResult yields, unchanged.
 */
package unnamed

suspend fun passThroughSuspendJob() = awaitResult()
