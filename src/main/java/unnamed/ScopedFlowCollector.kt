package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** A collector that cancels the work launched for the previous value and launches it again for each new value. */
class ScopedFlowCollector<T>(
    private val holder: ValueHolder,
    private val scope: CoroutineScope,
    private val owner: ScopedFlowOwner,
    private val upstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Cancel the job from the previous call to emit, if any.
        val previousJob = holder.value as Job?
        if (previousJob != null) {
            // Cancelling and joining before launching again means at most one block runs at a
            // time, and the new block never overlaps the old one's cleanup.
            previousJob.cancel(ScopedFlowCancelledException("Child of the scoped flow was cancelled"))
            previousJob.join()
        }
        // Start the work for the new value right away in the collecting scope.
        holder.value = scope.launch(
            start = CoroutineStart.UNDISPATCHED,
            block = ScopedFlowEmitBlock(owner, upstream, value)
        )
    }
}
