/*
 * Handles one streamed answer chunk from the on-device AI search and updates shared state across
 * chunks. The chunk index comes from currentDataSize, and the holders carry the cloud-request
 * chunk index and timestamps between calls. When online search is off, only the final chunk
 * matters: it shows the local results and reports the latency. Otherwise each chunk may add local
 * results, mark the start of the cloud request, record the first cloud chunk, or show an AI
 * summary. The final chunk reports the latency split and then shows results or jumps to another
 * stage. Every path that ends the answer cancels localAiProcessor.streamJob.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData
import com.hihonor.search.feature.resultpage.data.entity.DataSource
import com.hihonor.search.feature.resultpage.data.entity.LocalAiReference
import com.hihonor.search.feature.resultpage.data.entity.NewLocalAiQueryRsp
import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.utils.LogUtils
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive

internal suspend fun LocalAiAnswerCoroutine(
    resultData: NewLocalAiQueryRsp,
    queryData: Query,
    localAiProcessor: LocalAiProcessor,
    currentDataSize: AtomicInteger,
    localSearchState: Boolean,
    resultList: MutableList<SearchResultData>,
    context: Context,
    lastQuery: String,
    startTime: Long,
    requestId: String,
    queryId: String,
    ovsErgodicData: Boolean,
    localInt: IntHolder,
    localLong: LongValueHolder,
    cloudLong: LongValueHolder,
    boolean: BooleanHolder,
    long: LongValueHolder,
    originalPagerAdapter: LocalAiAnswerView,
    aisoType: Int
) {
    // A cancelled coroutine drops the chunk before the counter is incremented.
    if (!coroutineContext.isActive) {
        return
    }
    // Chunks from an earlier query are ignored unless forceShow is set.
    if (queryData.id != localAiProcessor.session.currentQueryId() && !localAiProcessor.forceShow) {
        return
    }
    // current is the value before the increment, so the first chunk gets whatever value the
    // counter held when it arrived.
    val current = currentDataSize.getAndIncrement()
    // 不需要联网：结束后只展示本地结果
    if (!localSearchState) {
        LogUtils.i("LocalAiProcessor", "onAnswer: needOnline false $current, ${resultData.doneFlag}")
        // Chunks that are not final are discarded in this mode; nothing is shown until doneFlag is
        // true.
        if (resultData.doneFlag != true) {
            return
        }
        val endTime = SystemClock.elapsedRealtime()
        val result: List<SearchResultData>? = resultData.dataSource?.let {
            LocalAiSearchController.toSearchResults(queryData.text ?: "", it.fromJsonToList<DataSource>() ?: ArrayList())
        }?.takeIf { it.isNotEmpty() }
        result?.let { resultList.addAll(it) }
        localAiProcessor.showLocalOnly(context, resultList, lastQuery)
        // 埋点
        // localTime:
        val localTime = endTime - startTime
        // 云侧调用时延:
        val cloudTime = 0L
        // 端侧生成回答时延:
        val localAnswerTime = 0L
        // 云答时延:
        val cloudAnswerTime = 0L
        // 总链路时延:
        val totalTime = endTime - startTime
        localAiProcessor.trackOpenSearchResult(
            "6",
            "${localTime} - ${cloudTime} - ${localAnswerTime} - ${cloudAnswerTime} - ${totalTime}",
            requestId,
            queryId,
            true
        )
        // Cancelling the stream after the final chunk stops any further chunks from arriving.
        localAiProcessor.streamJob?.cancel()
        return
    } else {
        var tempString: String? = null
        // The summary text is taken only from chunks after the cloud-request chunk. A zero
        // localInt counts as no cloud request seen yet.
        if (ovsErgodicData && localInt.value > 0 && current > localInt.value) {
            tempString = resultData.answer
        }
        //  端侧返回-本地搜索可以展示
        if (resultData.executionStatus == "complete_local_search") {
            localLong.value = SystemClock.elapsedRealtime()
            val localSearchResult = resultData.dataSource?.let {
                LocalAiSearchController.toSearchResults(queryData.text ?: "", it.fromJsonToList<DataSource>() ?: ArrayList())
            }
            LogUtils.i("LocalAiProcessor", "onAnswer: local_search: ${localSearchResult?.sumOf { it.itemResults.size }}， ${queryData.id}， $ovsErgodicData")
            // An empty local search ends the answer. It reports code 6 with only local time,
            // cancels the agent search, moves to another stage, logs local_no_result and stops the
            // stream.
            if (localSearchResult.isNullOrEmpty()) {
                val localTime = localLong.value - startTime
                val cloudTime = 0L
                val localAnswerTime = 0L
                val cloudAnswerTime = 0L
                val totalTime = localLong.value - startTime
                localAiProcessor.trackOpenSearchResult(
                    "6",
                    "${localTime} - ${cloudTime} - ${localAnswerTime} - ${cloudAnswerTime} - ${totalTime}",
                    requestId,
                    queryId,
                    true
                )
                AgentConfig.getAgentReporter().cancelAgentSearch(requestId, "local_no_result")
                localAiProcessor.jumpStage(context, lastQuery)
                localAiProcessor.trackError(
                    "local_no_result",
                    "local_no_result",
                    requestId,
                    queryId,
                    null,
                    true
                )
                localAiProcessor.streamJob?.cancel()
                return
            }
            resultList.addAll(localSearchResult)
            // Local results are now in resultList, and later chunks append to the same list.
            localAiProcessor.setStage(3)
        }
        //  端侧 -触发开启云侧服务-准备中
        if (resultData.executionStatus == "start_cloud_request") {
            LogUtils.i("LocalAiProcessor", "onAnswer: cloud_request")
            cloudLong.value = SystemClock.elapsedRealtime()
            // The index of this chunk becomes the marker that the later chunk checks compare
            // against.
            localInt.value = current
        }
        //  端侧 -开启云侧服务-生效
        if (localInt.value > 0 && current == localInt.value + 1) {
            if (AiCapability.isOverseas()) {
                boolean.value = resultData.llmIntentCode == "memory_query_personal_info_common_reply_simple_over_sea"
                LogUtils.i("LocalAiProcessor", "showOvsSummary: ${boolean.value}")
                LogUtils.i("LocalAiProcessor", "updateOvsConfig: ${resultData.llmIntentCode}")
                if (AiCapability.isOverseas() && !OvsConfig.isFixed()) {
                    resultData.llmIntentCode?.let {
                        val intent = when (it) {
                            "memory_query_personal_info_common_reply_simple_over_sea" -> "Q_AND_A"
                            else -> "SEARCH_FILE"
                        }
                        localAiProcessor.maxTotalResults = LocalAiSettings.getMaxTotalResults(intent)
                        localAiProcessor.maxPerPackage = LocalAiSettings.getMaxPerPackage(intent)
                        localAiProcessor.startStage = LocalAiSettings.getStartStage(intent)
                        localAiProcessor.maxResults = LocalAiSettings.getMaxResults(intent)
                        // maxResults is raised to at least startStage. For example, maxResults 2
                        // with startStage 5 becomes 5.
                        if (localAiProcessor.maxResults < localAiProcessor.startStage) {
                            localAiProcessor.maxResults = localAiProcessor.startStage
                        }
                    }
                }
            }
            long.value = SystemClock.elapsedRealtime()
            // Code 5 reports the time from the start of the cloud request to this first cloud
            // chunk.
            localAiProcessor.trackOpenSearchResult(
                "5",
                "${long.value - cloudLong.value}",
                requestId,
                queryId,
                true
            )
            localAiProcessor.reportOnlineState(
                "1",
                "",
                startTime,
                requestId
            )
        }
        var showAiSummary = tempString
        //  变更端侧显示逻辑
        if (AiCapability.isOverseas()) {
            // Overseas, the summary depends only on the flag set at the first cloud chunk, and
            // this replaces any value taken from tempString.
            showAiSummary = if (boolean.value && localInt.value > 0 && current > localInt.value) {
                resultData.answer
            } else {
                null
            }
        }
        val hasResult = resultList.isNotEmpty()
        // A summary is shown only when it is non-empty and results already exist.
        if (showAiSummary != null && showAiSummary.isNotEmpty() && hasResult) {
            (originalPagerAdapter as LocalAiProcessor).showAiSummary(showAiSummary)
        }

        if (resultData.doneFlag == true) {
            LogUtils.i("LocalAiProcessor", "onAnswer: doneFlag")
            val endTime = SystemClock.elapsedRealtime()
            // Each segment drops to 0 when its timestamps are out of order. For example, with
            // start 100, local 300, cloud 500, first answer 900 and end 1500, the report reads 200
            // - 200 - 400 - 600 - 1400.
            val localTime = if (localLong.value > startTime) localLong.value - startTime else 0L
            val cloudTime = if (cloudLong.value > localLong.value) cloudLong.value - localLong.value else 0L
            val localAnswerTime = if (long.value > cloudLong.value) long.value - cloudLong.value else 0L
            val cloudAnswerTime = endTime - long.value
            val totalTime = endTime - startTime
            localAiProcessor.trackOpenSearchResult(
                "6",
                "${localTime} - ${cloudTime} - ${localAnswerTime} - ${cloudAnswerTime} - ${totalTime}",
                requestId,
                queryId,
                true
            )
            if (hasResult) {
                // For aisoType 2 no related files are sent. Otherwise each data-source item
                // becomes a reference that carries only its id.
                val searchRelatedFiles: List<LocalAiReference> = if (aisoType == 2) {
                    ArrayList()
                } else {
                    resultData.dataSource?.let { dataSource ->
                        val dataSources = dataSource.fromJsonToList<DataSource>() ?: ArrayList()
                        if (dataSources.isEmpty()) {
                            LogUtils.i("LocalAiSearchCtrl", "searchRelatedFiles is null")
                            emptyList()
                        } else {
                            dataSources.flatMap { source ->
                                source.items?.map { item -> LocalAiReference(null, null, item.id) } ?: emptyList()
                            }
                        }
                    } ?: ArrayList()
                }
                (originalPagerAdapter as LocalAiProcessor).showResults(
                    context,
                    resultList,
                    searchRelatedFiles,
                    if (AiCapability.isDomestic()) ovsErgodicData else boolean.value
                )
                (originalPagerAdapter as LocalAiProcessor).reportResults(
                    context = context,
                    resultList = resultList,
                    relateFile = searchRelatedFiles,
                    searchFlag = aisoType,
                    localSearchState = if (AiCapability.isDomestic()) ovsErgodicData else boolean.value,
                    lastQuery = lastQuery
                )
                (originalPagerAdapter as LocalAiProcessor).finishAnswer(
                    if (AiCapability.isDomestic()) ovsErgodicData else boolean.value
                )
            } else {
                // A final chunk with no results moves to another stage instead of showing
                // anything.
                localAiProcessor.jumpStage(context, lastQuery)
            }
            localAiProcessor.streamJob?.cancel()
        }
    }
}
