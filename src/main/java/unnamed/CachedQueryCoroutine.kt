package unnamed

import androidx.paging.PagingSource.LoadResult

import java.util.concurrent.atomic.AtomicBoolean

internal class CachedQueryCoroutine(
    private val source: CacheKeyHolder,
    private val params: ValueHolder,
) {
    /**
     * Registers the table observer once only, guarded by the atomic flag, then loads a page.
     */
    suspend fun run(): Any {
        val observer = source.observer
        val db = source.db
        if ((observer.registered as AtomicBoolean).compareAndSet(false, true)) {
            val invalidationTracker = db.getInvalidationTracker()
            invalidationTracker.addObserver(TableObserver(invalidationTracker, observer))
        }
        val itemCount = source.itemCount.get()
        return try {
            // An item count of -1 means no count is known yet, so the load runs in a transaction
            // instead.
            if (itemCount == -1) {
                source.executeInTransaction(params)
            } else {
                val result = SearchData.loadPage(params, source.query, db, itemCount, CallbackAdapter2(source, 2))
                val invalidationTracker = db.getInvalidationTracker()
                // Syncs triggers and refreshes after loading so an invalidation during the load
                // turns the page into the invalid result.
                invalidationTracker.syncTriggers()
                invalidationTracker.refreshRunnable.run()
                if (source.status.invalid) SearchData.invalidResult else result
            }
        } catch (e: Exception) {
            LoadResult.Error<Int, Any>(e)
        }
    }
}
