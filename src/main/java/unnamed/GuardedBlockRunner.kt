/*
 * Runs `block` through CoroutineDispatchers.runInContext, then calls `callback.complete` with null
 * on success or with the caught Throwable.
 */
package unnamed

import kotlin.coroutines.Continuation

suspend fun runGuardedBlock(
    callback: TabNavigationContract,
    block: suspend (Any?) -> Any?,
) {
    try {
        CoroutineDispatchers.runInContext(FlowCollectCoroutine3(callback, block, null as Continuation<Any?>?))
        callback.complete(null)
    } catch (e: Throwable) {
        callback.complete(e)
    }
}
