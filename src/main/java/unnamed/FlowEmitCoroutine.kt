/*
 * Forwards one value at a time into the wrapped flow collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FlowEmitCoroutine(
    private val collector: FlowCollector<Any?>
) {
    suspend fun emitValue(value: Any?) {
        collector.emit(value)
    }
}
