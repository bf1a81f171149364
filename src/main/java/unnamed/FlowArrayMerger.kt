/*
 * Collects the flow at index cnt into the shared channel; in finally, the call that brings the
 * shared counter to zero closes the channel.
 */
package unnamed

import kotlinx.coroutines.channels.SendChannel

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.Flow

class FlowArrayMerger(private val flows:Array<out Flow<Any?>>,private val cnt:Int,private val i:AtomicInteger,private val c:SendChannel<Any?>) {

    suspend    fun collect() {
        try {
            flows[cnt].collect(FlowDispatchCollector(c, cnt, 2)) }
        finally {
            if (i.decrementAndGet() == 0) {
                c.close()

            }
        }

    }

}
