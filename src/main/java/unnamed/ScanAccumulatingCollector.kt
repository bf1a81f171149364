/*
 * Folds each upstream value into the shared holder through transform, stores the result there,
 * then emits that total downstream.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

private class ScanAccumulatingFlowCollector<R, T>(private val accumulator: ValueHolder2, private val transform: suspend (R, T) -> R, private val downstream: FlowCollector<R>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        accumulator.value = transform(accumulator.value as R, value)
        downstream.emit(accumulator.value as R)
    }
}
