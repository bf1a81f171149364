package unnamed

import com.hihonor.search.utils.LogUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Used by AisoResultViewModel.saveSearchRecord, which launches it in the view model's scope
 * with the answer's request id, the history row it built and the floor it belongs to: the row is
 * inserted into the AI search store off the main thread (InsertHistoryCoroutine, which returns the
 * new row id, or null when there is no database); the view model's cloudBackupFetcher holds the
 * saving, so the answer's later image and outline updates find the row. The trailing continuation that the decompiled
 * caller passes is unused.
 */
class SaveRecordTask(
    private val viewModel: AisoResultViewModel,
    private val reqId: String,
    private val history: AiSearchHistory,
    private val floorIndex: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val insert = InsertHistoryCoroutine(history, null) as suspend CoroutineScope.() -> Long?
        // The answer's later image and outline updates wait on this for the new row id.
        val saving = scope.async {
            val rowId = withContext(Dispatchers.IO, insert)
            LogUtils.i(TAG, "saved record reqId=$reqId floor=$floorIndex rowId=$rowId")
            AisoRecordTaskResult(reqId, rowId)
        }
        viewModel.cloudBackupFetcher = saving
        saving.await()
    }

    private companion object {
        const val TAG = "SaveRecordTask"
    }
}
