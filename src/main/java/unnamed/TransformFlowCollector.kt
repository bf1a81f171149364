/*
 * Each emitted value is combined with the stored previous result, and the new result is stored and
 * then passed downstream, like a running fold.
 */
package unnamed

class TransformFlowCollector(
    private val state: ValueHolder2,
    private val transform: suspend (previous: Any?, current: Any?) -> Any?,
    private val downStream: Emitter
) : Emitter {
    override suspend fun emit(value: Any?) {
        state.value = transform(state.value, value)
        downStream.emit(state.value)
    }
}
