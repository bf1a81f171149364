/*
 * Handles a failure in the AI answer path for one query and decides what the user sees. Errors
 * from a cancelled coroutine, or from a query that is no longer the newest request, are logged and
 * then dropped. Every other error is reported first. It then takes one of three outcomes: local
 * results only for retryable codes, local results only for one intent case, or the error handler
 * for everything else.
 */
package unnamed

import android.content.Context
import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.utils.LogUtils
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive

/**
 * 处理 AI 链路异常，统一过滤只响应最新提问的错误
 */
@Suppress("LongParameterList", "NestedBlockDepth")
private suspend fun LocalAiProcessor.aiProcessErrorCoroutine(
    query: Query,
    requestId: String,
    query1: String,
    recommend: List<RecommendItem>?,
    queryId: String,
    resolved: AtomicBoolean,
    intentType: String?,
    aiIntent: Int?,
    errorHandler: ErrorHandler,
    contextProvider: () -> Context?,
    error: Throwable
) {
    // The active state is read before any other work, so the log line below is written even for
    // cancelled or outdated queries.
    val active = coroutineContext.isActive
    LogUtils.e("LocalAiProcessor", "proceedQuery error: ${error.message} ${query.reqNo} ${viewModel.latestReqNo()}")
    // 协程已不活跃直接返回
    if (!active) return
    // 最新一条提问才会进行展示
    if (query.reqNo != viewModel.latestReqNo()) return
    // The flag is cleared only after both filters pass, so a stale error leaves it unchanged.
    crossAiNoResult = false
    // Non-AiError failures get a fixed fallback code. For example, an IOException is reported as
    // "AI_ERROR_99".
    val errorCode = (error as? AiError)?.code ?: "AI_ERROR_99"
    reportError(
        errorCode = errorCode,
        message = error.message,
        requestId = requestId,
        query = query1,
        null,
        false
    )
    // This passes the raw code, which is null for non-AiError failures, not the fallback code used
    // in the report.
    val retryable = ErrorClassifier.isRetryableCode((error as? AiError)?.code)
    if (retryable && recommend != null) {
        // 错误并需要 连接重试就不管，静默处理
        showLocalOnly(safeContext(contextProvider), recommend, queryId)
        // Marks the query as settled with local results. Only the two local-result branches set
        // this; the handler branch leaves it unchanged.
        resolved.set(true)
    } else {
        // 意图识别为空的问答请求，仍展示本地结果
        val intentCode = (error as? AiError)?.code
        // All four conditions must hold. A null aiIntent passes the last check, because only the
        // value 1 excludes it.
        if (intentCode == "AIP-100009" &&
            intentType == "Q_AND_A" &&
            recommend != null && aiIntent != 1) {
            showLocalOnly(safeContext(contextProvider), recommend, queryId)
            resolved.set(true)
        } else {
            // 最后交给常规错误处理
            errorHandler.handleError(
                safeContext(contextProvider), queryId, error)
        }
    }
}
