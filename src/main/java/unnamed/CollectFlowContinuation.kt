package unnamed

/**
 * Suspend block that collects [flow] into the given emitter through an [AccumulatingCollector]
 * whose accumulator starts at [NullMarker.SYMBOL].
 */
fun accumulatingCollectBlock(flow: CollectableFlow, operation: AccumulateOperation): suspend (FlowEmitter) -> Unit =
    { collector ->
        val accumulator = ValueRef<Any?>()
        accumulator.value = NullMarker.SYMBOL
        flow.collect(AccumulatingCollector(accumulator, operation, collector))
    }
