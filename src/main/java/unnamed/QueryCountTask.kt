/*
 * Counts the rows of the holder's query by wrapping its SQL in a SELECT COUNT(*) subquery with the
 * same bound arguments. It stores the count in observerCount and passes the query, database and
 * count to pagingSource.create along with a callback.
 */
package unnamed

import androidx.room.RoomSQLiteQuery

suspend fun  countRows(queryHolder: RoomTransactionRunner, pagingSource: ValueHolder): Int {
    val inputQuery = queryHolder.invalidationTracker
    val db = queryHolder.database
    val countQuerySql = "SELECT COUNT(*) FROM ( ${inputQuery.sql} )"
    val sqLiteQuery = RoomSQLiteQuery.acquire(countQuerySql, inputQuery.argCount)
    sqLiteQuery.copyArgumentsFrom(inputQuery)
    val cursor = db.query(sqLiteQuery)
    // An empty cursor counts as 0. The finally block closes the cursor and releases the pooled
    // RoomSQLiteQuery even when reading throws.
    val count: Int = try {
        if (cursor.moveToFirst()) {
            cursor.getInt(0)
        } else {
            0
        }
    } finally {
        cursor.close()
        sqLiteQuery.release()
    }
    queryHolder.observerCount.set(count)
    return pagingSource.create(
        inputQuery,
        db,
        count,
    ) { it: Int ->
        queryHolder.updateBackingTable(it)
        LtUtil.reset(queryHolder)
    }
}
