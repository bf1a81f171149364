/*
 * Turns a failed hotel query into what the answer page shows, reports a finished query, and holds
 * back a flow's values until each has gone unreplaced for its own timeout. handleError optionally
 * pauses, stops when offline, may rewrite one error code to a no-network variant, then either
 * offers the query's files, forwards the error, or advances the search stage and shows the
 * no-result tip. reportQueryComplete notifies its observer on the main scope and hands an empty
 * result back to the processor only for the current query. collectDebounced races each pending
 * value's timeout against the next value from a rendezvous producer.
 */
package unnamed

// LocalAiProcessor's uncalled top-level members, unchanged and kept out of the build
// (build-excludes.txt, "Kept out by hand"). No file in the tree calls any of them:
// - handleError, reportQueryComplete: private error/completion handlers of a hotel query ("PersonalHotel")
//   whose bodies read classes no file holds (AisoResultCallback, SearchProgress, NetworkMonitor.PermissionType,
//   StringUtils4.extractFilePaths, FilterUtils.isFileAnswerCode, HotSearchConfig.isArcEnabled).
// - collectDebounced: a decompiled copy of kotlinx.coroutines' debounce internals (FlowSymbols NULL/DONE);
//   the library's Flow.debounce does this work.

import android.content.Context
import androidx.lifecycle.Observer
import com.hihonor.search.R
import com.hihonor.search.base.listener.NetworkStateManager
import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select
import java.net.ConnectException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import android.os.SystemClock
import android.text.SpannedString
import androidx.lifecycle.viewModelScope
import com.hihonor.search.feature.aiso.data.model.AiNegFeedbackLikeState
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData
import com.hihonor.search.feature.resultpage.data.entity.LocalAiInfo
import com.hihonor.search.feature.resultpage.data.entity.LocalAiReference
import com.hihonor.search.feature.resultpage.data.entity.OperStrategyInfo
import java.net.SocketException
import java.net.UnknownHostException
import java.util.regex.Pattern
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLKeyException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

private suspend fun handleError(
    t: Throwable,
    isPermissionGranted: AtomicBoolean,
    originalQuery: String,
    paddleResult: ValueHolder2<String>,
    aisoResultCallback: AisoResultCallback,
    searchProgress: SearchProgress,
) {
    // The pause comes before the network check below, so for this code the connection is read half
    // a second later.
    if ((t as? AiError)?.code == "023000016") {
        delay(500)
    }
    val isAppNetConnect = NetworkStateManager.isConnected()
    val isAgreed =
        NetworkMonitor.PermissionType.isAgreed(false)

    var throwable = t
    LogUtils.e(
        "PersonalHotel",
        "query error: ${(throwable as? AiError)?.code}, " +
                "${throwable.message}, $isAppNetConnect, $isAgreed, ${isPermissionGranted.get()}"
    )
    // Offline, the callback gets nothing at all: no error, no tip and no completion.
    if (isAppNetConnect.not()) {
        return
    }
    // The code becomes 023000016_NO_NETWORK, keeping message and detail with a ConnectException as
    // cause, when the permission is not agreed or has been granted; agreed but not granted, the
    // code stays.
    if ((throwable as? AiError)?.code == "023000016" && (isAgreed.not() || isPermissionGranted.get())) {
        throwable = AiError(
            "023000016_NO_NETWORK", (throwable as AiError).errorMsg, (throwable as AiError).errorDetail,
            ConnectException()
        )
    }
    val filePaths = StringUtils4.extractFilePaths(originalQuery, paddleResult.value)

    // A file-answer code with file paths found in the query or the recognised text ends the search
    // with those files and the file-answer tip instead of an error.
    if (FilterUtils.isFileAnswerCode((throwable as? AiError)?.code) && !filePaths.isNullOrEmpty()) {
        FlowUtils.emitValue(aisoResultCallback.viewModel.localFiles, filePaths)
        aisoResultCallback.showTip(R.string.local_ai_file_answer)
        aisoResultCallback.complete(null)
        aisoResultCallback.viewModel.setFinished(true)
        return
    }
    val errorCode = (throwable as? AiError)?.code
    // Any other code except 101 and AIP-100009 goes to onError when files exist; with no files, or
    // for those two codes, the no-result path below runs.
    if (errorCode != "101" && errorCode != "AIP-100009" && !filePaths.isNullOrEmpty()) {
        aisoResultCallback.onError(throwable)
        return
    }
    // The stage only moves forward: below 3 it goes to 3, then below 4 to 4 unless it is 9. For
    // example, stage 2 ends at 4, and stage 5 stays at 5.
    if (searchProgress.currentStage() < 3) {
        searchProgress.moveToStage(3)
    }
    if (searchProgress.currentStage() != 9 && searchProgress.currentStage() < 4) {
        searchProgress.moveToStage(4)
    }
    aisoResultCallback.showTip(R.string.aiso_local_hotel_no_result)
    aisoResultCallback.complete(null)
    aisoResultCallback.viewModel.setFinished(true)
}

private suspend fun Observer<Any?>.reportQueryComplete(
    response: List<Any>?,
    query: Query,
    processor: LocalAiProcessor,
    context: Context,
    prompt: String
) {
    // Launched and not awaited, so the logging and the empty-result check below do not wait for
    // the observer.
    MainScope().launch {
        this@reportQueryComplete.onChanged(null)
    }
    val isArc = HotSearchConfig.getConfig().isArcEnabled()
    val isAppNetConnect = NetworkStateManager.isConnected()
    val emptyResult = response.isNullOrEmpty()

    LogUtils.i(
        "LocalAiProcessor",
        "query complete ${query.requestId}, ${processor.queryState.currentQueryId()}, $emptyResult, $isAppNetConnect, $isArc"
    )
    // A stale result, where the processor has moved on to another query id, or an offline device
    // skips the empty-result handling.
    if (isAppNetConnect && query.requestId == processor.queryState.currentQueryId() && emptyResult) {
        processor.handleEmptyResult(
            context,
            prompt
        )
    }
}

@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalCoroutinesApi::class)
suspend fun <T> kotlinx.coroutines.flow.Flow<T>.collectDebounced(
    scope: CoroutineScope,
    collector: kotlinx.coroutines.flow.FlowCollector<T>,
    timeoutMillis: (T) -> Long
) {
    // null values travel through the channel as FlowSymbols.NULL
    val values = scope.produce<Any>(capacity = 0) {
        this@collectDebounced.collect { value -> send(value ?: FlowSymbols.NULL) }
    }

    // lastValue holds the pending value: null means none, FlowSymbols.NULL a pending null, and
    // DONE ends the loop once the channel has closed.
    var lastValue: Any? = null
    while (lastValue !== FlowSymbols.DONE) {
        var timeout = 0L
        // Each pending value gets its own timeout. A zero timeout emits it at once, so the select
        // then waits only for the next value.
        if (lastValue != null) {
            timeout = timeoutMillis((if (lastValue === FlowSymbols.NULL) null else lastValue) as T)
            require(timeout >= 0) {
                "Debounce timeout should not be negative"
            }
            if (timeout == 0L) {
                collector.emit((if (lastValue === FlowSymbols.NULL) null else lastValue) as T)
                lastValue = null
            }
        }
        select<Unit> {
            // The timeout clause exists only while a value is pending. A new value arriving first
            // replaces the pending one, which is then never emitted.
            if (lastValue != null) {
                onTimeout(timeout) {
                    collector.emit((if (lastValue === FlowSymbols.NULL) null else lastValue) as T)
                    lastValue = null
                }
            }
            values.onReceiveCatching { value ->
                value
                    .onSuccess { lastValue = it }
                    .onFailure {
                        // A producer failure is rethrown; a normal close flushes the last pending
                        // value before the loop finishes.
                        it?.let { cause -> throw cause }
                        if (lastValue != null) {
                            collector.emit((if (lastValue === FlowSymbols.NULL) null else lastValue) as T)
                        }
                        lastValue = FlowSymbols.DONE
                    }
            }
        }
    }
}
