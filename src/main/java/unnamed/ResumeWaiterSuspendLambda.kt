/*
 * Lazily lists the child jobs of a job by reading its internal state. A single child handle yields
 * one job, and an incomplete state with a node list yields the job of each child handle in that
 * list. Any other state, or an incomplete state without a list, yields nothing.
 */
package unnamed

import kotlinx.coroutines.ChildHandleNode
import kotlinx.coroutines.Incomplete
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.internal.LockFreeLinkedListNode

fun JobSupport.childJobs() = sequence {
    when (val state = this@childJobs.`getState$kotlinx_coroutines_core`()) {
        is ChildHandleNode -> yield(state.childJob)
        is Incomplete -> {
            val list = state.list ?: return@sequence
            // walk the node list from its head until it wraps around
            var node = LockFreeLinkedListNode.nextUpdater.get(list) as LockFreeLinkedListNode
            while (node != list) {
                if (node is ChildHandleNode) {
                    yield(node.childJob)
                }
                node = node.nextNode
            }
        }
        else -> {}
    }
}
