/*
 * Combines the latest values of several flows. One FlowCollectTask is launched per flow and feeds
 * indexed values into a shared channel; the loop keeps the newest value per index. Once every flow
 * has delivered at least one value, block runs after each batch. Collection ends when a receive
 * fails. An empty flow array returns at once without calling block.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class ParallelAwaitCollector<T, R>(private val flows: Array<out Flow<T>>, private val nullResult: () -> Array<T?>?, private val block: suspend FlowCollector<R>.(Array<T>) -> Unit, private val collector: FlowCollector<R>) {
    private val absNullValue: Any? = BracketedString.emptyMarker

    @Suppress("UNCHECKED_CAST")
    suspend fun collect(scope: CoroutineScope) {
        val size = this.flows.size
        if (size != 0) {
            val absValue = arrayOfNulls<Any?>(size)
            // A marker rather than null marks slots that have not been filled, so flows may emit
            // null values.
            absValue.fill(this.absNullValue)
            val channel = ChannelFactory.create(size)
            val number = AtomicInteger(size)
            for (i in 0 until size) {
                CoroutineLauncher.launch(scope, block = FlowCollectTask(this.flows, i, number, channel, null))
            }
            val align = ByteArray(size)
            // Number of flows that have not delivered a value yet
            var remaining = size
            // Epoch of the current batch; a second update from the same flow within one epoch ends the batch
            var m: Byte = 0
            while (true) {
                m = (m + 1).toByte()
                // Suspends for the next update; a failed receive ends collection.
                var update = channel.receiveResult().holder.let { if (it is ReceiveFailure) null else it } as IndexedValue?
                if (update == null) {
                    return
                }
                // Queued updates are drained without suspending. For example, queued (0,a), (1,b),
                // (0,c) stores a and b, then c overwrites a and the batch ends, so block sees [c,
                // b].
                while (update != null) {
                    val iSN = update.index
                    val array2 = absValue
                    val obj = array2[iSN]
                    array2[iSN] = update.value
                    if (obj === this.absNullValue) {
                        remaining--
                    }
                    if (align[iSN] == m) {
                        break
                    }
                    align[iSN] = m
                    update = channel.tryReceiveResult().holder.let { if (it is ReceiveFailure) null else it } as IndexedValue?
                }
                // Until every slot has been filled at least once, batches only update the array.
                if (remaining == 0) {
                    val objFunction0 = this.nullResult.invoke()
                    val function3 = this.block
                    if (objFunction0 != null) {
                        (absValue as Array<T?>).copyInto(objFunction0, 0, 0, absValue.size)
                        function3.invoke(this.collector, objFunction0 as Array<T>)
                    } else
                        function3.invoke(this.collector, absValue as Array<T>)
                }
            }
        }
    }
}
