package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The AI history page's rows (AiConfigSupplier kind 0 builds it over the history query), loaded a
 * page at a time: the query's rows at the page's offset, read on the IO dispatcher. The query's
 * columns are the ten AiHistoryItem fields in order (id, query, start_time, answer,
 * pic_risk_pass_result, req_id, llm_info, str_1, json_3, json_5). After a delete the page
 * refreshes its adapter, which builds a new source over the same query.
 */
class HistoryPagingSource(
    private val sourceQuery: RoomSQLiteQuery,
    private val database: RoomDatabase,
    @Suppress("UNUSED_PARAMETER") tableNames: Array<String>,
) : PagingSource<Int, AiHistoryItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AiHistoryItem> = try {
        val offset = params.key ?: 0
        val items = withContext(Dispatchers.IO) { query(offset, params.loadSize) }
        LoadResult.Page(
            data = items,
            prevKey = if (offset == 0) null else maxOf(0, offset - params.loadSize),
            nextKey = if (items.size < params.loadSize) null else offset + items.size,
        )
    } catch (e: Exception) {
        LoadResult.Error(e)
    }

    override fun getRefreshKey(state: PagingState<Int, AiHistoryItem>): Int? = null

    private fun query(offset: Int, limit: Int): List<AiHistoryItem> {
        val sql = "SELECT * FROM (" + sourceQuery.sql + ") LIMIT ? OFFSET ?"
        val query = RoomSQLiteQuery.acquire(sql, 2)
        query.bindLong(1, limit.toLong())
        query.bindLong(2, offset.toLong())
        val cursor = database.query(query, null)
        try {
            val items = ArrayList<AiHistoryItem>(cursor.count)
            while (cursor.moveToNext()) {
                items.add(
                    AiHistoryItem(
                        cursor.getLong(0),
                        cursor.getString(1).orEmpty(),
                        cursor.getLong(2),
                        cursor.getString(3),
                        cursor.getString(4),
                        cursor.getString(5).orEmpty(),
                        cursor.getString(6),
                        cursor.getString(7),
                        cursor.getString(8),
                        cursor.getString(9),
                    )
                )
            }
            return items
        } finally {
            cursor.close()
            query.release()
        }
    }
}
