/*
 * Handles a failed local AI query. It logs and reports the error, then stops if the device is
 * offline or the request is no longer current. Otherwise, non-retryable errors go to a jump or to
 * the error handler, and retryable ones fall back to grouping cached sources into results.
 * Reporting comes before the stale checks, so every failure is reported even when nothing is
 * shown.
 */
package unnamed

import com.hihonor.search.base.listener.NetworkStateManager
import android.content.Context
import com.hihonor.search.feature.resultpage.data.entity.DataSource
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData
import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.utils.LogUtils
import com.squareup.moshi.Types
import com.hihonor.servicecore.utils.NetworkUtils
import kotlinx.coroutines.delay
import java.net.ConnectException
import java.util.concurrent.atomic.AtomicBoolean

class CrossLocalAiQueryErrorHandler(
    private val query: Query,
    private val processor: CrossLocalAiProcessor,
    private val networkFlag: AtomicBoolean,
    private val startTime: Long,
    private val requestId: String,
    private val cachedResult: ValueHolder2,
    private val context: Context,
    private val moduleCode: String,
    private val errorHandler: AiProcessor,
    private val keyword: String
) {
    suspend fun handleError(error: Throwable) {
        error.let { e ->
            if ((e as? AiError)?.code == "023000016") {
                // For this one code, a 500 ms pause runs before the network state is read.
                delay(500)
            }
            val isConnected = NetworkUtils.isNetworkConnected(context)
            val isPermission = NetworkStateManager.isConnected(false)
            LogUtils.e("CrossLocalAiProcessor", "query error: ${(e as? AiError)?.code}, ${e.message} , ${query.reqNo}, ${processor.viewModel.getCurrentReqNo()}, $isConnected, $isPermission, ${networkFlag.get()}")
            processor.reportInterfaceStatus(
                stage = (e as? AiError)?.code,
                content = (e as? AiError)?.message,
                firstPacketTime = startTime,
                qid = requestId
            )
            // Nothing is shown when offline.
            if (isConnected != true) {
                return
            }
            // A newer request has replaced this one, so its error must not change the current
            // view.
            if (query.reqNo != processor.viewModel.getCurrentReqNo()) {
                return
            }
            // The code is rewritten to a no-network variant when isPermission is false or
            // networkFlag is set. The message and cpError are kept.
            val realError = if ((e as? AiError)?.code == "023000016" && (!isPermission || networkFlag.get())) {
                e as AiError
                AiError("023000016_NO_NETWORK", e.message, e.cpError, ConnectException())
            } else e
            // Non-retryable codes end here. Code 101 leads to a jump plus a local_no_result track,
            // and any other code goes to the error handler.
            if (!ErrorClassifier.isRetryableCode((realError as? AiError)?.code)) {
                if ((realError as? AiError)?.code == "101") {
                    processor.jumpStage(context, "")
                    processor.trackError("local_no_result", "local_no_result", requestId, moduleCode, null, true)
                  return
                }
                processor.trackError((realError as? AiError)?.code ?: "AI_ERROR_99", realError.message, requestId, moduleCode, null, true)

                (errorHandler as LocalAiProcessor).handleExecutionError(context, "", realError)
                return
            }
            // A null cache leaves resultData null, while a cache that parses to null becomes an
            // empty list.
            val sourcesItems = (cachedResult.value as String?)?.let {
                (MoshiHolder.fromJson(it, Types.newParameterizedType(List::class.java, DataSource::class.java)) as List<*>?) ?: ArrayList<Any?>()
            }
            var resultData: List<SearchResultData>? = null
            if (sourcesItems != null) {
                val prompt = processor.lastPrompt ?: ""
                val sceneId = processor.searchScene ?: ""
                resultData = LocalAiSearchController.groupResults(sourcesItems as List<DataSource>, query.value, false, keyword, requestId, prompt, sceneId)
            }
            processor.emitLocalResults(context, resultData)
            processor.trackError((realError as? AiError)?.code ?: "AI_ERROR_99", realError.message, requestId, moduleCode, null, true)
        }
    }
}
