/*
 * Runs the block inside a Room transaction while holding a count on the CounterContextElement in
 * the scope's context, throwing if the count drops below zero on release.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import androidx.room.RoomDatabase

class TransactionRunner(private val database: RoomDatabase, private val block: suspend () -> Any?) {

    suspend fun CoroutineScope.runInTransaction(): Any? {
        // reference count of the transaction element held by this scope's context
        val transactionContext = coroutineContext[CounterContextElement.KEY]!!
        transactionContext.counter.incrementAndGet()
        try {
            database.beginTransaction()
            try {
                // If the block throws, success is never marked, so endTransaction rolls the work
                // back.
                val result = block.invoke()
                database.setTransactionSuccessful()
                return result
            } finally {
                database.endTransaction()
            }
        } finally {
            if (transactionContext.counter.decrementAndGet() < 0) {
                throw IllegalStateException("Transaction was never started or was already " +
                        "released.")
            }
        }
    }
}
