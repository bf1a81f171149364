/*
 * Adapts each emitted value before sending it downstream, and the mode picks the step. Modes 0 to
 * 2 treat the value as a DefaultSuspendHandler and pass the transform to one of its three
 * handlers. Mode 3 emits the transform's result. Any other mode runs the transform only for its
 * effect and re-emits the original value.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class StageFlowCollector(
    private val downstream: FlowCollector<Any?>,
    private val transform: suspend (Any?) -> Any?,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // In modes 0 to 2, a value of any other type throws ClassCastException.
                val callback = value as DefaultSuspendHandler
                val result = callback.handleFirst(transform as Function2<Any?, Any?, Any?>)
                downstream.emit(result)
            }
            1 -> {
                val callback = value as DefaultSuspendHandler
                val result = callback.handleSecond(transform as Function2<Any?, Any?, Any?>)
                downstream.emit(result)
            }
            2 -> {
                val callback = value as DefaultSuspendHandler
                val result = callback.handleThird(transform as Function2<Any?, Any?, Any?>)
                downstream.emit(result)
            }
            3 -> {
                val result = transform(value)
                downstream.emit(result)
            }
            else -> {
                // The result is dropped, and downstream gets the value unchanged.
                transform(value)
                downstream.emit(value)
            }
        }
    }
}
