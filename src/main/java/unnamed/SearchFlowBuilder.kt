/*
 * Maps the holder's listener stub flow and collects it into the given emitter through a collector
 * seeded with an IntHolder set to Integer.MIN_VALUE.
 */
package unnamed

class SearchFlowBuilder (val holder: VoiceControlImpl2) {

    suspend fun build(collector: Emitter) {
        val previous = IntHolder()
        previous.value = Integer.MIN_VALUE
        MappedFlow(
            holder.listenerStub as Flow4,
            FlowMapper(2, null),
            4
        )
            .collect((DistinctUntilChangedCollector(previous, collector)
                    ))

    }
}
