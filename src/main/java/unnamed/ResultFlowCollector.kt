/*
 * Collects the repository's resultFlow, converted by asFlow, into a ResultFlowCollector2 built
 * from the channel and 2; run suspends while collection lasts.
 */
package unnamed

class ResultFlowCollector(private val repository: SearchRepository, private val channel: Channel3) {
    suspend fun run() {
        repository.resultFlow.asFlow().collect(ResultFlowCollector2(channel, 2))
    }
}
