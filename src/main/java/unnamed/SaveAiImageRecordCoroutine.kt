/*
 * Stores an optional image size in the view model, then asks the cloud backup fetcher for a
 * result. If that result matches the current request and has a history id, it builds an
 * AiImageRecord from the view model's URLs and maps. It then launches an update of the stored
 * record for that history id. Any throwable in these steps is logged and swallowed.
 */
package unnamed

import com.hihonor.search.feature.aiso.data.model.AiImageRecord
import com.hihonor.search.feature.aiso.data.model.AiImageSize
import com.hihonor.search.utils.LogUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SaveAiImageRecordCoroutine(
    val key: String?,
    val imageSize: AiImageSize?,
    val viewModel: AisoResultViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = run()

    suspend fun run() {
        try {
            // The size is stored before any early return, so it is kept even when a later step
            // stops the run.
            if (key != null && imageSize != null) {
                viewModel.extraImageMap[key] = imageSize
            }
            val task = viewModel.cloudBackupFetcher ?: return
            val frontResult = task.fetchData() ?: return
            // A result from an older request is ignored, so a late fetch cannot overwrite the
            // current one's record.
            if (frontResult.reqId != viewModel.requestId) return
            val historyId = frontResult.historyId ?: return
            val imageUrls = viewModel.buildImageUrls()
            // The record is null when there are no URLs and both id maps are empty, even if
            // extraImageMap has entries. The update then receives a null JSON string.
            val record = if (
                imageUrls != null ||
                viewModel.imageIdMap.isNotEmpty() ||
                viewModel.componentIdMap.isNotEmpty()
            ) {
                AiImageRecord(
                    imageUrls,
                    viewModel.componentIdMap,
                    viewModel.imageIdMap,
                    viewModel.extraImageMap
                )
            } else {
                null
            }
            val recordJson = if (record != null) MoshiHolder.toJson(record) else null
            // The update runs on its own scope and dispatcher without being awaited. Failures
            // inside it are not caught by the try around this code.
            AppCoroutineScope.launch(AiSearchStore.dispatcher) {
                AiSearchStore.updateRecord(historyId, recordJson)
            }
        } catch (t: Throwable) {
            LogUtils.e("AisoResultVM", t)
        }
    }
}
