package unnamed

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.runBlocking

/**
 * The AI history page's data steps (used by AiSoHistoryActivity): its rows a page at a time,
 * the refresh when the page opens, and deleting the chosen rows' conversations.
 */
object AiSoWorkflow {
    private const val TAG = "AiSoHistoryActivity"
    private const val PAGE_SIZE = 20

    private val refreshes = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /** Each refresh of the history page (the page it was opened from); the page reloads its list. */
    val refreshEvents: SharedFlow<String> = refreshes

    /** The history rows, newest first, over AiConfigSupplier kind 0's source (an empty one without a database). */
    @Suppress("UNCHECKED_CAST")
    fun historyPages(): Flow<PagingData<AiHistoryItem>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE)) {
            AiConfigSupplier(0).invoke() as PagingSource<Int, AiHistoryItem>
        }.flow

    /** The page opened from [spId] asks for its rows to be read again. */
    suspend fun refreshHome(spId: String) {
        LogUtils.i(TAG, "refreshHome from $spId")
        refreshes.emit(spId)
    }

    /**
     * Deletes the conversations of the chosen history rows (the page opened from [spId]) on the IO
     * dispatcher and returns how many of the rows there were, or -1 when it failed.
     */
    @JvmStatic
    fun deleteHistory(spId: String, ids: List<*>): Int {
        val count = runBlocking(Dispatchers.IO) {
            DeleteHistoryByIdsJob(ids, null).invokeSuspend(Unit) as Int
        }
        LogUtils.i(TAG, "deleteHistory from $spId: $count")
        return count
    }
}
