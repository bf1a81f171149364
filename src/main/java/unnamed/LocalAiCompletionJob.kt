/*
 * Finishes a local AI query once its stream completes. It exits when AiLog.isEnabled returns false
 * for the current coroutine or when the query is no longer the view model's current request. It
 * then pushes the collected file results once, moves the stage to 4 or, when there is no answer
 * text, to 6 with an error. After a short delay it stamps the answer's end time.
 */
package unnamed

import com.hihonor.search.feature.resultpage.data.entity.LocalAiReference
import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.utils.LogUtils
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay

private suspend fun runLocalAiCompletion(
    query: Query,
    processor: LocalAiProcessor,
    fileReceived: AtomicBoolean,
    trigger: String?,
    processorRef: AiProcessor,
    fileList: ValueHolder2<*>,
    references: List<LocalAiReference>?,
    limit: ValueHolder2<*>,
    enabled: BooleanHolder,
    sessionId: String,
    contextHolder: ContextHolder,
) {
    val active = AiLog.isEnabled(coroutineContext)
    LogUtils.i("LocalAiProcessor", Strings.format("loai query complete ", query.reqNo))
    if (!active) {
        return
    }
    if (query.reqNo != processor.viewModel.getCurrentReqNo()) {
        return
    }
    val reqNoForComplete = query.reqNo
    // File results are pushed only if none were received yet and the trigger is not
    // DEVICE_SETTING. `references` must be non-null here, and distinctBy keeps the first reference
    // for each bizKId.
    if (!fileReceived.get() && trigger != "DEVICE_SETTING") {
        LogUtils.i("LocalAiProcessor", Strings.format("onReceiveAllRelatedFile ", reqNoForComplete))
        (processorRef as LocalAiProcessor).updateResults(
            LocalAiProcessor.safeContext(contextHolder),
            fileList.value as  List<LocalAiFileResultItem?>?,
            references!!.distinctBy { it.bizKId },
            (limit.value as Number).toInt(),
            enabled.value,
            sessionId,
        )
        fileReceived.set(true)
    }
    // A stage of 4 or higher is left untouched.
    if ((processor.stageState.value as Number).toInt() < 4) {
        if ((processor.answerState.value as AnswerState).text.length == 0) {
            LogUtils.i("LocalAiProcessor", Strings.format("no ans, no file ", reqNoForComplete))
            processor.setStage(6)
            processor.showAiUnknownError(LocalAiProcessor.safeContext(contextHolder), sessionId)
        } else {
            processor.setStage(4)
        }
        delay(200)
        // Both checks run again after the delay, because a newer request may have replaced this
        // one while the job was waiting.
        if (AiLog.isEnabled(coroutineContext)) {
            if (query.reqNo != processor.viewModel.getCurrentReqNo()) {
                return
            }
            val state = processor.answerState
            state.value = AnswerState.withEndTime(state.value as AnswerState, System.currentTimeMillis())
        }
    }
}
