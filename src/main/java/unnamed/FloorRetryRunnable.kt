package unnamed

/**
 * Retries a floor footer's failed load (FloorDecorAdapter.retry); MultiClickListener kind 15 posts it 300 ms after the
 * tap on the failed footer. [kind] 0 is the one kind its callers make.
 */
class FloorRetryRunnable(private val adapter: FloorDecorAdapter, val kind: Int) : Runnable {
    override fun run() {
        adapter.retry()
    }
}
