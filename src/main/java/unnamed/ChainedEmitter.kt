package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a running fold: each upstream value updates the shared accumulator and the new total is
 * sent downstream.
 */
class ChainedEmitter(
    val scope: ValueHolder,
    val block: suspend (Any?, Any?) -> Any?,
    val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The first value starts the accumulator; later values are folded into it
        scope.element = scope.element.let { currentAcc ->
            if (currentAcc === Collector.NOT_SET) value else block(
                currentAcc,
                value
            )
        }
        collector.emit(scope.element)
    }
}
