/*
 * Reshapes a flow of nullable page lists by type. Type 0 passes each page through
 * ensureCount(pageSize), and 1 inserts a null at a growing offset. Any other type acts like 0 but
 * stops after pageSize emissions.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.hihonor.feed.utils.AbortFlowException

class TransformingFlow<T : Any>(
    private val pageList: Flow<List<T?>>,
    private val pageSize: Int,
    private val type: Int
) : Flow<List<T>> {
    override suspend fun collect(collector: FlowCollector<List<T>>) {
        when (type) {
            0 -> {
                pageList.collect { list ->
                    return@collect collector.emit(list.ensureCount(pageSize))
                }
            }

            1 -> {
                var positionToInsert = 0
                pageList.collect {
                    // The offset is 0 for the first page, then pageSize, then 2 × pageSize; with
                    // pageSize 10 the indexes are 0, 10, 20.
                    return@collect collector.emit(it.insertAt(positionToInsert++ * pageSize, null))
                }
            }

            else -> {
                val done = Any()
                var emitted = 0
                try {
                    pageList.collect {
                        collector.emit(it.ensureCount(pageSize))
                        // 达到数量后以自身标记终止上游收集
                        if (++emitted >= pageSize) throw AbortFlowException(done)
                    }
                } catch (e: AbortFlowException) {
                    // Only the abort raised by this collect is swallowed; one carrying another
                    // owner propagates.
                    if (e.owner !== done) throw e
                }
            }
        }
    }
}
