/*
 * Runs the given suspend block on each run call, discarding its result.
 */
package unnamed

class SuspendInvokeCoroutine(private val block: suspend () -> Any?) {
    suspend fun run() {
        block()
    }
}
