@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * A FlowCollector that forwards values while the predicate holds and aborts the flow at the
 * first value that fails it.
 */
class FilterFlowCollector : FlowCollector<Any?> {
    @JvmField val predicate: suspend (Any?) -> Boolean
    @JvmField val downstream: FlowCollector<Any?>

    constructor(predicate: suspend (Any?) -> Boolean, downstream: FlowCollector<Any?>) {
        this.predicate = predicate
        this.downstream = downstream
    }

    override suspend fun emit(value: Any?) {
        // Downstream receives values only while the predicate holds.
        val shouldEmit: Boolean = predicate.invoke(value)
        if (shouldEmit) {
            downstream.emit(value)
        } else {
            // Stops the whole upstream at the first failing value; the flow operator owning this
            // collector must catch AbortFlowException.
            throw AbortFlowException(this)
        }
    }
}
