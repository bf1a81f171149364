/*
 * Collects an upstream flow into a shared flow, with the start of collection set by a
 * SharingStarted policy. Eagerly starts at once. Lazily waits for the first subscriber. Any other
 * policy is driven by its command stream.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

private class SharingStartCollector(
    private val sharingStarted: SharingStarted,
    private val flow: Flow<Any?>,
    private val collector: MutableSharedFlow<Any?>,
    private val value: Any?,

    ) {
    suspend fun run() {
        when {
            // The built-in policies are matched by identity, so any other policy instance goes to
            // the command branch.
            sharingStarted === SharingStarted.Eagerly -> flow.collect(collector)
            sharingStarted === SharingStarted.Lazily -> {
                // Wait for the first subscriber before collecting.
                collector.subscriptionCount.first { it > 0 }
                flow.collect(collector)
            }
            else -> {
                // collectLatest cancels the handling of the previous command whenever a new
                // distinct command arrives, then ChannelStateCollector acts on the new one.
                sharingStarted.command(collector.subscriptionCount).distinctUntilChanged().collectLatest { ChannelStateCollector(flow, collector, value).collectState(it) }
            }
        }
    }
}
