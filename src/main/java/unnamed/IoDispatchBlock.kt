package unnamed

class IoDispatchBlock {
    /**
     * Launch this in its own coroutine; it ends only through cancellation.
     */
    suspend fun dispatch() {
        // Collects the shared event flow; this never returns
        ConfigEventBus.events.collect { ConfigEmitter.INSTANCE.emit(it) }
    }
}
