/*
 * Flushes the holder's FlushCoalescer, and throws ClassCastException if flusher() returns another
 * type.
 */
package unnamed

internal class PollingCoroutine(
    private val holder: PopupFlagHolder,
) {
    suspend fun run(): Unit {
        val coalescer = (holder.flusher() as FlushCoalescer<Unit>)
        coalescer.flush()
    }
}
