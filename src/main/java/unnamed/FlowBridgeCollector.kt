/*
 * Runs block in a child coroutine feeding a rendezvous channel, so each send waits until the item
 * is emitted downstream; once the channel closes, the job is cancelled.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

suspend fun <T> CoroutineScope.adaptingCollector(
    downStream: FlowCollector<T?>,
    block: suspend (SendChannel<T?>) -> Unit,
) {
    val channel = Channel<T?>(0)

    val consumerJob = launch {
        block(channel)
    }

    for (item in channel) {
        downStream.emit(item)
    }
    consumerJob.cancel()
}
