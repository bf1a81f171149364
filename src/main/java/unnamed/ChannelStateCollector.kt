package unnamed

import kotlinx.coroutines.flow.Flow

internal class ChannelStateCollector<T>(
    private val flow: Flow<T>,
    private val channel: Emitter<T>,
    private val state: Any?
) {
    /**
     * Depending on [mode], collects [flow] into [channel], or resets / re-emits the cached value of [channel].
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun collectState(
        mode: ChannelMode
    ) {
        // Only COLLECT suspends; the WAIT modes return at once.
        when (mode) {
            ChannelMode.COLLECT -> {
                flow.collect(channel)
            }
            ChannelMode.WAIT_STATE -> {
                // nothing to do
            }
            ChannelMode.WAIT_CURRENT_OR_NEXT_STATE -> {
                // Before any value exists the cache is reset so collectors wait for the next
                // emission; otherwise the current state is re-emitted to them.
                if (state === UNINITIALIZED_VALUE) {
                    channel.resetCache()
                } else {
                    channel.tryEmit(state as T)
                }
            }
        }
    }
}
