package unnamed

import android.os.SystemClock
import com.hihonor.search.R
import com.hihonor.search.feature.resultpage.data.entity.NewLocalAiQueryRsp
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext

class LocalAiQueryHandler(
    private val requestCounter: AtomicInteger,
    private val startTime: Long,
    private val queryText: String,
    private val viewModel: AisoResultViewModel,
    private val settings: LongHolder,
    private val limitState: IntHolder,
    private val outputState: ValueHolder<String>,
    private val repository: AisoResultCallback,
    private val hotelId: String,
    private val jobRef: ValueHolder<Job>
) {
    suspend fun onAnswer(rsp: NewLocalAiQueryRsp) {
        if (!coroutineContext.isActive) {
            return
        }
        // The index before incrementing, so the first response gets 0 and reports stage 3 exactly
        // once.
        val andIncrement = requestCounter.getAndIncrement()
        if (andIncrement == 0) {
            CidResolver.reportStage("3", (SystemClock.elapsedRealtime() - startTime).toString(), queryText, viewModel.testModeEnabled, settings.value >= 0L)
        }
        val limit = limitState.value
        // The answer is used only after a positive limit is set and this response index has passed
        // it; earlier chunks are dropped.
        val answer = if (limit > 0 && andIncrement > limit) rsp.answer else null
        if (rsp.executionStatus == "complete_local_search") {
            outputState.value = rsp.dataSource
            viewModel.setSearchStage(3)
        }
        if (rsp.executionStatus == "start_cloud_request") {
            LogUtils.i("PersonalHotel", "onAnswer: cloud_request")
            // The index of the response that started the cloud request becomes the limit that
            // gates later answer chunks.
            limitState.value = andIncrement
        }
        val limitUpdated = limitState.value
        // The cloud answer starts once, on the response right after the limit index, e.g. limit 5
        // starts on index 6.
        if (limitUpdated > 0 && andIncrement == limitUpdated + 1) {
            repository.startCloudAnswer()
        }
        if (answer != null && answer.length > 0) {
            val currentLimit = limitState.value
            if (currentLimit > 0) {
                repository.appendAnswer(answer, null, false)
            }
        }
        // Everything below runs only when the response carries doneFlag true; a null flag counts
        // as not done.
        if (rsp.doneFlag != true) return
        LogUtils.i("PersonalHotel", "onAnswer: doneFlag")
        CidResolver.reportStage("4", (SystemClock.elapsedRealtime() - startTime).toString(), queryText, viewModel.testModeEnabled, settings.value >= 0L)
        val promptMediaUrl = CidResolver.parseHotelList(hotelId, rsp.dataSource)
        if (promptMediaUrl != null) {
            repository.viewModel.promptState.publishResults(promptMediaUrl)
        }
        // With neither hotel results nor answer text, the stage is raised to at least 3, then to 4
        // unless it is 9 or already 4 or above, and a no-result tip is shown.
        if (promptMediaUrl.isNullOrEmpty() && answer.isNullOrEmpty()) {
            if (viewModel.getSearchStage() < 3) viewModel.setSearchStage(3)
            if (viewModel.getSearchStage() != 9 && viewModel.getSearchStage() < 4) viewModel.setSearchStage(4)
            repository.onText(R.string.aiso_local_hotel_no_result)
        }
        repository.finishAnswer(null)
        repository.viewModel.updateImageInfo(true)
        val activeJob = jobRef.value
        // The stored job is cancelled after finishing, so no further answers are handled.
        activeJob?.cancel(null)
    }
}
