/*
 * Runs in the query's coroutine after a failure. It waits 500 ms for code 023000016, then logs and
 * tracks the error. It returns without UI changes if the coroutine was cancelled, or if the query
 * is stale and the processor is inactive. Empty aiDatas ends in a no-result report; otherwise the
 * error code may be rewritten and reported, then routed to showLocalOnly or to
 * handleExecutionError.
 */
package unnamed

import com.hihonor.search.base.listener.NetworkStateManager

import android.content.Context
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData
import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.utils.LogUtils
import java.net.ConnectException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Handles an error of the local AI query: logs and reports it, then shows the no-result state,
 * the local results only, or the error.
 */
internal suspend fun handleQueryError(
    query: Query,
    processor: LocalAiProcessor,
    aiDatas: MutableList<SearchResultData>?,
    hasAiData: AtomicBoolean,
    startTime: Long,
    triggerName: String,
    context: Context,
    mDefTag: String,
    searchResultId: String,
    queryType: String,
    mode: Int,
    originalAiProcessor: AiProcessor,
    exception: Throwable,
) {
    var processException = exception
    if ((processException as? AiError)?.code == "023000016") {
        delay(500)
    }
    val isActive = coroutineContext.isActive
    val isFirewall2Enable = NetworkStateManager.checkPermission(false)
    LogUtils.e(
        "LocalAiProcessor",
        "query error: ${(processException as? AiError)?.code}," +
                " ${processException.message} , ${query.reqNo}" +
                ", ${processor.viewModel.reqNo}" +
                ", ${aiDatas.isNullOrEmpty()}" +
                ", $isActive" +
                ", $isFirewall2Enable" +
                ", ${hasAiData.get()}"
    )
    LocalAiProcessor.trackInterfaceResult(
        processor,
        (processException as? AiError)?.code,
        (processException as? AiError)?.nlpErrorMsg,
        startTime,
        triggerName
    )
    // Tracking above runs even after cancellation; only the reporting and UI steps are skipped.
    if (!isActive) {
        return
    }

    // A stale reqNo is dropped only when the processor is also inactive.
    if (query.reqNo != processor.viewModel.reqNo && !processor.active) {
        return
    }

    if (aiDatas.isNullOrEmpty()) {
        processor.jumpStage(context, mDefTag)
        if (FeatureFlags2.isFeatureC) {
            processor.hasNoResult = true
        }
        // HS-005 keeps its own code and message; every other error without AI data is reported as
        // local_no_result.
        val errorCode = if ((processException as? AiError)?.code == "HS-005") "HS-005" else "local_no_result"
        val errorMsg = if ((processException as? AiError)?.code == "HS-005") (processException as? AiError)?.nlpErrorMsg ?: "" else "local_no_result"
        processor.reportError(code = errorCode, msg = errorMsg, aiTrace = triggerName, query = searchResultId, isReportException = true)
        return
    }
    processor.hasNoResult = false
    // Example: 023000016 becomes 023000016_NO_NETWORK with a ConnectException cause when
    // checkPermission returns false or when hasAiData is set, and that new code drives the checks
    // below.
    if ((processException as? AiError)?.code == "023000016" && (!isFirewall2Enable || hasAiData.get())) {
        processException = AiError(
            code = "023000016_NO_NETWORK",
            nlpErrorMsg = (processException as AiError).nlpErrorMsg,
            requestId = processException.requestId,
            cause = ConnectException()
        )
    }
    // Exceptions that are not AiError are reported as AI_ERROR_99.
    val code = (processException as? AiError)?.code ?: "AI_ERROR_99"
    processor.reportError(
        code = code,
        msg = processException.message,
        aiTrace = triggerName,
        query = searchResultId,
        isReportException = true
    )
    // Retryable codes, and AIP-100009 for a Q_AND_A query outside mode 1, fall back to local
    // results. Anything else goes to handleExecutionError, where the cast throws unless
    // originalAiProcessor is a LocalAiProcessor.
    if (ErrorClassifier.isRetryableCode((processException as? AiError)?.code)) {
        LocalAiProcessor.showLocalOnly(processor, context, aiDatas, mDefTag)
    } else {
        if ((processException as? AiError)?.code == "AIP-100009" &&
            queryType == "Q_AND_A" && mode != 1) {
            LocalAiProcessor.showLocalOnly(processor, context, aiDatas, mDefTag)
        } else {
            (originalAiProcessor as LocalAiProcessor).handleExecutionError(context, mDefTag, processException)
        }
    }
}
