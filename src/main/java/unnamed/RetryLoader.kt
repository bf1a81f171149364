package unnamed

class RetryLoader(private val scopeController: ScopeController, private val seq: Int, private val flowHolder: FlowHolder) {
    suspend fun load() {
        // Only dispatch if no newer request has been made since this one.
        if (scopeController.counter.get() == seq) {
            // A stale seq makes load return without dispatching anything.
            scopeController.worker.queue.dispatch(
                    0,
                    FlowSourceCollector(scopeController.worker, flowHolder))
        }
    }
}
