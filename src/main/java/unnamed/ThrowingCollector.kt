/*
 * An emitter that stores any value matching the predicate in abortReference, then throws
 * AbortFlowException carrying this collector; non-matching values are ignored.
 */
package unnamed

import com.hihonor.feed.utils.AbortFlowException

internal class ThrowingCollector(
    private val predicate: (Any?) -> Boolean,
    private val abortReference: ValueHolder2,
) : Emitter {
    override suspend fun emit(value: Any?) {
        if (predicate(value)) {
            abortReference.value = value
            throw AbortFlowException(this)
        }
    }
}
