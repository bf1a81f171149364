/*
 * Emits one of two flows into the given collector, chosen by the repository's loading state for
 * this load type. If that state is already ENDED, it emits a FlowWrapper over an empty source
 * array. Otherwise it emits a HintFlow chain built from the validation iterator's hints for the
 * load type. The state check and the reset to NOT_ENDED both happen under the paging sequence's
 * mutex, so other holders of that mutex never see one without the other.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.sync.withLock

class DropFlowCollector(private val loadType: LoadType, private val mapper: Mapper) {
    suspend fun collect(flow2: FlowCollector<Any?>, generation: Number) {
        val pagingDataSequence = mapper.pagingDataSequence
        val mutex = pagingDataSequence.mutex
        val it2 = generation.toInt()
        val endedFlow = mutex.withLock {
            val loadStates = pagingDataSequence.repository
            if (loadStates.loadingState.get(loadType) == NotLoadingState.ENDED) {
                FlowWrapper(emptyArray<FlowSource>())
            } else {
                if (loadStates.loadingState.get(loadType) !is Ended) {
                    loadStates.loadingState.set(
                        loadType,
                        NotLoadingState.NOT_ENDED
                    )
                }
                null
            }
        }
        val pagingData: Flow<Any?> = endedFlow ?: run {
            val event = mapper.validationIterator.hintsFor(loadType)
            // Generation 0 gives a count of 0, and any other generation, such as 5, gives 1.
            val count = if (it2 == 0) 0 else 1
            if (count < 0) {
                val message = "Drop count should be non-negative, but had " + count
                throw IllegalArgumentException(message.toString())
            }
            HintFlow(HintFlow(event, count, 1), it2, 0)
        }
        flow2.emitAll(pagingData)
    }
}
