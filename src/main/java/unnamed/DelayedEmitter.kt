package unnamed

import kotlinx.coroutines.delay

class DelayedEmitter(
    private val delayMillis: Long?,
    private val item: Intent2,
    private val collector: GeneralTabViewModel
) {
    suspend fun emit() {
        // A null delay emits at once.
        delayMillis?.let { delay(it) }
        // Intents from the local tab go to the shared flow; the rest, including a null result, go to
        // the channel.
        if (item.fromLocalTab == true) {
            collector.sharedEvents.emit(item)
        } else {
            collector.intentChannel.send(item)
        }
    }
}
