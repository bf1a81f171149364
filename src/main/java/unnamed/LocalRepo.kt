package unnamed

/** The local history store's helpers that the history floor calls. */
object LocalRepo {
    fun createHistoryMonitor(initialCount: Int): HistoryMonitor = HistoryMonitor(initialCount)
}
