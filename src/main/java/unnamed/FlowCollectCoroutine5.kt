/*
 * Builds a channel-backed flow that runs the transform on each upstream value and sends whatever
 * it emits into the channel; a newer upstream value cancels a transform still running for the
 * previous one.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.internal.SendingCollector

/**
 * 对上游的最新值执行转换，结果经通道发往下游
 */
@OptIn(InternalCoroutinesApi::class)
fun <T, R> Flow<T>.transformLatestToChannel(
    transform: suspend FlowCollector<R>.(T) -> Unit
): Flow<R> = channelFlow {
    val collector = SendingCollector(this)
    this@transformLatestToChannel.collectLatest { value ->
        collector.transform(value)
    }
}
