package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand

internal class ChannelStateCollector<T>(
    private val flow: Flow<T>,
    private val channel: MutableSharedFlow<T>,
    private val state: Any?
) {
    /**
     * Depending on [mode] (kotlinx's sharing command), collects [flow] into [channel], or resets /
     * re-emits the cached value of [channel].
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun collectState(
        mode: SharingCommand
    ) {
        // Only START suspends; the stop commands return at once.
        when (mode) {
            SharingCommand.START -> {
                flow.collect(channel)
            }
            SharingCommand.STOP -> {
                // nothing to do
            }
            SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                // Without an initial state (null; kotlinx's own marker is internal) the cache is
                // reset so collectors wait for the next emission; otherwise the state is re-emitted.
                if (state == null) {
                    channel.resetReplayCache()
                } else {
                    channel.tryEmit(state as T)
                }
            }
        }
    }
}
