/*
 * Loads the download task list on the IO dispatcher and publishes it to the view model's taskList.
 * When invoked with a scope, it delegates to fetch. If paused is false, it sets paused to true and
 * sends one tracking event that counts in-progress and finished items. Later loads skip the event
 * for as long as paused stays true.
 */
package unnamed

import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AiSoDldListLoader(private val viewModel: DownloadViewModel) : suspend (CoroutineScope) -> Unit {
    /** The launch-block form DownloadViewModel's list load starts (the trailing continuation is unused). */
    constructor(viewModel: DownloadViewModel, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = scope.fetch()

   suspend fun CoroutineScope.fetch() {
        val taskList = withContext(Dispatchers.IO) {
            AiSoDownloadStateLoader(viewModel).load()
        }
        viewModel.taskList.value = taskList
        if (!viewModel.paused) {
            viewModel.paused = true
            var downloadingCount = 0
            var downloadedCount = 0

            taskList.filterIsInstance<AiFileDownloadingItem>().size.let { downloadingCount += it }
            taskList.filterIsInstance<AiFileDldFinish>().size.let { downloadedCount += it }

            // item_count is the sum of the two counts: 2 downloading and 3 finished give 5. Items
            // of any other type are not counted.
            val params = mapOf(
                "tp_id" to "H53",
                "event_type" to "1",
                "downloading_count" to downloadingCount.toString(),
                "downloaded_count" to downloadedCount.toString(),
                "item_count" to (downloadingCount + downloadedCount).toString()
            )
            Tracking.tracker.onEvent("881301010084", params)
        }
        LogUtils.i("AiSoDldManagerVM", "fetchDldList: ${taskList.size}")
    }
}
