/*
 * Deletes the given history ids through the activity's view model, clears the selection, reloads
 * the stored ids, then refreshes the activity's list.
 */
package unnamed

import com.hihonor.search.feature.aiso.history.AiSoHistoryActivity
import com.hihonor.search.utils.LogUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AiSoHistoryDeleteCoroutine(
    private val activity: AiSoHistoryActivity,
    private val ids: MutableList<Long>,
) {
    suspend fun run() {
        val count = activity.viewModel.deleteHistoryByIds(ids)
        LogUtils.i("AiSoHistoryActivity", "deleteHistoryByIds $count")
        activity.viewModel.selectedIds.clear()
        activity.viewModel.loadHistoryIds()
        // Only the final reload runs on the main dispatcher; the steps before it run on the
        // caller's dispatcher.
        withContext(Dispatchers.Main) {
            activity.reloadHistory()
        }
    }
}
