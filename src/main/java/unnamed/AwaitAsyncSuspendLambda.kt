/*
 * Runs block with key in an async child of this scope and suspends until its result is ready.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun <T> CoroutineScope.myAsAwaitLambdaSuspend(key: String, block: suspend (String) -> T): T {
    return this@myAsAwaitLambdaSuspend.async {
        block(key)
    }.await()
}
