/*
 * Wraps block in DeletePushTokenCoroutine and returns the result of running it through
 * CoroutineDispatchers.runInScope.
 */
package unnamed

suspend fun runBlock(block: AnimationListener): Any? =
    CoroutineDispatchers.runInScope(DeletePushTokenCoroutine(block, null))
