package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

class FlowDispatchCollector(
    private val target: Any,
    private val index: Int,
    private val mode: Int,
) : FlowCollector<Any?> {
    /**
     * Routes each value by mode: 0 handles an event on an ImageUtils2 target, 1 wraps a
     * DownloadState with its index, anything else sends an IndexedValue to the channel.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                (target as ImageUtils2).handleEvent(index, value)
                // Yields after handling so other coroutines can run between emissions.
                yield()
            }
            1 -> {
                val collector = target as FlowCollector<Any?>
                // Casts so a non-DownloadState value fails here, before anything is emitted
                // downstream.
                value as DownloadState
                collector.emit(IndexedValue(index, value))
            }
            else -> {
                val navigation = target as TabNavigationContract
                navigation.send(IndexedValue(index, value))
                yield()
            }
        }
    }
}
