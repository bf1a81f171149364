package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body that loads the items, starts the source's task and emits each item.
 */
class ListEmitLambda(private val source: VoiceControlImpl2) {
    suspend fun invoke(collector: FlowCollector<Any?>) {
        // Items are loaded before the task starts, so start cannot change this list.
        val list = (source.proxy as ItemLoader).loadItems()
        (source.callback as StartableTask).start()
        // Emits one item at a time, suspending on each until the collector takes it.
        for (mm in list) {
            collector.emit(mm)
        }
    }
}
