/*
 * Turns a stored value into a cold Flow whose collect behaviour depends on mode. Mode 0 emits
 * value once. Mode 1 runs value as a collector block through a SafeCollector, which rejects emits
 * from another coroutine context. Any other mode runs value as a CoroutineScope extension inside
 * coroutineScope, so collection waits for its child coroutines.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

/**
 * Flow over a single value (mode 0), a collector block (mode 1) or a scoped collector block (other modes).
 */
class WrappedFlow(@JvmField val value: Any?, @JvmField val mode: Int) : Flow<Any?> {

    /**
     * Always picks mode 1, so the block is later run through a SafeCollector.
     */
    constructor(block: suspend (FlowCollector<Any?>) -> Unit) : this(block, 1)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        if (mode == 0) {
            collector.emit(value)
        } else if (mode == 1) {
            val safeCollector = SafeCollector(collector, coroutineContext)
            try {
                val flowFactory = value as suspend (FlowCollector<Any?>) -> Unit
                flowFactory.invoke(safeCollector)
            } finally {
                // Runs even when the block throws, so the intercepted continuation is always
                // released.
                safeCollector.releaseIntercepted()
            }
        } else {
            coroutineScope {
                val scopedFactory = value as suspend CoroutineScope.(FlowCollector<Any?>) -> Unit
                scopedFactory.invoke(this, collector)
            }
        }
    }
}
