/*
 * Wraps the scope and the flow in a Channel3, then runs the block with it as receiver.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun flowCollectCoroutine3(scope: CoroutineScope, flow: NavigationContract, block: suspend Channel3.() -> Unit) {
    with(Channel3(scope, flow)) {
        block()
    }
}
