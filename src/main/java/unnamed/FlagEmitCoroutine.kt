package unnamed

class FlagEmitCoroutine(
    val source: SearchInputViewModel,
    val enabled: Boolean
) {
    /**
     * Suspends while the event flow cannot accept the value.
     */
    suspend fun emitFlag() {
        source.eventChannel.emit(enabled)
    }
}
