/*
 * Collects upstream into the collector through catchImpl. Any exception that catchImpl returns
 * goes to exceptionHandler, which may emit further values to the same collector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl

class FlowCatchOperator<T>(
    @JvmField val upstream: Flow<T>,
    @JvmField val exceptionHandler: suspend FlowCollector<T>.(Throwable) -> Unit,
) : Flow<T> {
	override suspend fun collect(collector: FlowCollector<T>) {
		val upstreamException = upstream.catchImpl(collector)
		if (upstreamException != null) {
			exceptionHandler(collector, upstreamException)
		}
	}
}
