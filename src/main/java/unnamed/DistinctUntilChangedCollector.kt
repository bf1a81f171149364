/*
 * Forwards an IndexedValue's value only when its index is above the shared threshold, then raises
 * the threshold to that index, so repeated or older indices are dropped; input that is not an
 * IndexedValue throws ClassCastException.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class DistinctUntilChangedCollector(
    private val threshold: IntHolder,
    private val delegate: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val indexedValue = value as kotlin.collections.IndexedValue<*>
        if (indexedValue.index > threshold.value) {
            delegate.emit(indexedValue.value)
            threshold.value = indexedValue.index
        }
    }
}
