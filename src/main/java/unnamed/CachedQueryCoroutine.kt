package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadResult
import androidx.room.withTransaction

/**
 * One page load of the Room paging source (RoomTransactionRunner, the limit/offset source): the
 * invalidation observer is registered on the first load only, then a page is read.
 */
internal class CachedQueryCoroutine(
    private val source: RoomTransactionRunner,
    private val params: PagingSource.LoadParams<Int>,
) {
    /**
     * Registers the table observer once only, guarded by the atomic flag, then loads a page.
     */
    suspend fun run(): Any {
        val observer = source.observer
        val db = source.db
        if (source.observerRegistered.compareAndSet(false, true)) {
            val invalidationTracker = db.invalidationTracker
            invalidationTracker.addWeakObserver(observer)
        }
        val itemCount = source.itemCount.get()
        return try {
            // An item count of -1 means no count is known yet, so the load runs in a transaction
            // instead.
            if (itemCount == -1) {
                db.withTransaction { source.loadPage(params) }
            } else {
                val result = source.loadPage(params)
                val invalidationTracker = db.invalidationTracker
                // Refreshes the table versions after loading so an invalidation during the load
                // turns the page into the invalid result.
                invalidationTracker.refreshVersionsSync()
                if (source.invalid) LoadResult.Invalid<Int, Any>() else result
            }
        } catch (e: Exception) {
            LoadResult.Error<Int, Any>(e)
        }
    }
}
