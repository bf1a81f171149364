package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the value held in the holder once, then clears the holder.
 */
class EmitLatestValueCoroutine(
    private val collector: kotlinx.coroutines.flow.FlowCollector<Any?>, holder: ValueHolder
)  {

    private var holder: ValueHolder = holder

    suspend operator fun invoke() {
        val holder = holder
        val value = holder.value
        // The empty marker stands for "no value yet" and is emitted as null
        val result = if (value === CoroutineUndecided.emptyMarker) null else value
        collector.emit(result)
        // Cleared after emitting, so a second call emits null instead of the same value again.
        holder.value = null
    }
}
