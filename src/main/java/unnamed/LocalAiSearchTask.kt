package unnamed

import android.os.SystemClock
import com.hihonor.search.feature.resultpage.data.entity.LocalAiInfo
import com.hihonor.search.feature.resultpage.data.entity.OperStrategyInfo
import com.hihonor.search.feature.resultpage.data.entity.Query
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The on-device round that CrossLocalAiProcessor.processQuery launches:
 * it searches the device's files for the query within fileTimeout, records how long that took in
 * fileTime and when the first file came back in firstFileReturnTime, and shows the files (or the
 * no-result state) through the processor. A round cancelled meanwhile shows nothing. The other
 * values are the caller's settings for the model answer; this round reads none of them.
 */
class LocalAiSearchTask(
    private val processor: CrossLocalAiProcessor,
    private val query: Query,
    private val lastPrompt: String?,
    searchScene: String?,
    resultCallback: OvsAiConfig?,
    localRoutePolicy: String?,
    crossAiProcessor: CrossLocalAiProcessor,
    prompt: String,
    answerDisplayMode: ValueHolder2,
    isQaSubScene: BooleanHolder,
    localRoutingWithAgent: Boolean,
    private val fileTimeout: Long,
    summaryTimeout: Long,
    private val firstFileReturnTime: ValueHolder2,
    private val fileTime: ValueHolder2,
    private val isCancelled: AtomicBoolean,
    cloudTimeout: Int,
    localAiInfo: OperStrategyInfo?,
    aiInfo: LocalAiInfo?,
    private val contextDelegate: SafeContextDelegate,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val startTime = SystemClock.elapsedRealtime()
        val result = withTimeoutOrNull(fileTimeout) {
            LocalAiSearchController.getAiSearchLocalData(
                processor.maxTotalResults.toLong(), query.value, query.webInfo.reqId, processor.trackId
            )
        }
        fileTime.value = SystemClock.elapsedRealtime() - startTime
        if (isCancelled.get()) return
        val context = contextDelegate.context
        val files = result?.getOrNull()?.resultData?.floorResults.orEmpty()
        if (files.isEmpty()) {
            processor.jumpStage(context, lastPrompt.orEmpty())
            return
        }
        firstFileReturnTime.value = SystemClock.elapsedRealtime()
        LocalAiProcessor.showLocalOnly(processor, context, files, lastPrompt.orEmpty())
    }
}
