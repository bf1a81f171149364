package unnamed

import com.hihonor.search.base.listener.NetworkStateManager

import android.util.Log
import androidx.lifecycle.Observer
import com.hihonor.search.business.data.entity.ReportTokenReq
import com.hihonor.search.feature.mainpage.data.local.model.RefreshLocalDataBean
import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.utils.LogUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope

/**
 * Two-argument suspend lambda shared by several flow operators; [kind] selects which body runs.
 * Each call of [invoke] runs on its own frame, so parallel collections share nothing but the
 * fields fixed at construction.
 */
class SearchResultSuspendLambda : suspend (Any?, Any?) -> Any? {
    /**
     * Fixed at construction and never changed; invoke branches on it, so a constructor and its
     * body must agree on the number.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the value the selected body needs, cast back per kind: a scope for 0, a LoadType for
     * 1, a ReportTokenReq for 2, an ErrorHandler for 3, an Observer for 4, a ResultViewModel2 for
     * 5 and 6, and a transform for 7 and 8.
     */
    @JvmField
    val captured: Any?

    @JvmField
    var firstArg: Any? = null

    @JvmField
    var secondArg: Any? = null

    /**
     * Generic form used for kinds 1, 2, 6, 7 and 8. The trailing continuation is the one the
     * decompiled callers pass; it is unused.
     */
    constructor(kind: Int, captured: Any?, continuation: Continuation<*>?) {
        this.kind = kind
        this.captured = captured
    }

    /**
     * Kind 0 wraps each upstream PageData together with this scope.
     */
    constructor(scope: CoroutineScope, continuation: Continuation<*>?) {
        kind = 0
        captured = scope
    }

    /**
     * Kind 4 takes all three values up front because its body reads none of the invoke arguments.
     */
    constructor(
        query: Query,
        localAiProcessor: CrossLocalAiProcessor,
        observer: Observer<Any?>,
        continuation: Continuation<*>?
    ) {
        kind = 4
        firstArg = query
        secondArg = localAiProcessor
        captured = observer
    }

    /**
     * The kind comes last so this does not clash with the (Int, Any?, Continuation?) constructor;
     * used for kinds 3 and 5.
     */
    constructor(second: Any?, captured: Any?, continuation: Continuation<*>?, kind: Int) {
        this.kind = kind
        secondArg = second
        this.captured = captured
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Returns the reportToken result.
            2 -> return (p1 as PushTokenApi).reportToken(captured as ReportTokenReq, p2 as String)

            3 -> {
                // The BooleanHolder is this instance's, so every invocation flags the same holder.
                val error = p2 as Throwable?
                val active = coroutineContext.isActive
                LogUtils.w(
                    "AisoResultVM",
                    "AI err: network=${NetworkStateManager.instance.networkStatus(false)}, isActive=$active"
                )
                // When the coroutine is no longer active the error is only logged and the
                // callback is not called.
                if (active) {
                    if (error is AiError) {
                        val code = error.code
                        // Only these three error codes set the holder flag; every error
                        // that gets this far still goes to the callback.
                        if (code == "HISP-101101101021" || code == "RISK-200001" || code == "023000011") {
                            (secondArg as BooleanHolder).value = true
                        }
                    }
                    (captured as ErrorHandler).onError(error)
                }
                return Unit
            }

            4 -> {
                // Kind 4 ignores the collector and the error; only the captured query, processor
                // and observer matter. The network observer that the query registered is removed in a
                // separate coroutine on the app's main scope, so this body does not wait for it.
                AppCoroutineScope.launch { NetworkStateManager.removeObserver(captured as Observer<*>) }
                val chatReady = HotSearchConfig.getConfig().isArcEnabled()
                val active = coroutineContext.isActive
                val queryId = (firstArg as Query).reqNo
                val currentReqNo = (secondArg as CrossLocalAiProcessor).viewModel.getCurrentReqNo()
                LogUtils.i(
                    "CrossLocalAiProcessor",
                    "query complete $queryId, $currentReqNo, $active, $chatReady"
                )
                if (active) {
                    (firstArg as Query).reqNo
                    (secondArg as CrossLocalAiProcessor).viewModel.getCurrentReqNo()
                }
                return Unit
            }

            5 -> {
                // The bean is this instance's; the failure cause is not read.
                val collector = p1 as FlowCollector<Any?>
                val bean = secondArg as RefreshLocalDataBean
                (captured as ResultViewModel2).setLocalData(bean)
                collector.emit(bean)
                return Unit
            }

            6 -> {
                val oldState = p1 as ResultState
                val partialChange = p2 as Transformer
                Log.i("ResultVM", "oldState=$oldState partialChange=$partialChange")
                // The reduced state is returned directly as this lambda's result.
                val newState = partialChange.transform(oldState)
                (captured as ResultViewModel2).currentContent = newState.onlineData
                Log.i("ResultVM", "newState=$newState")
                return newState
            }

            7 -> {
                val collector = p1 as FlowCollector<Any?>
                val transform = captured as suspend (Any?) -> Any?
                collector.emit(transform(p2))
                return Unit
            }

            else -> {
                val collector = p1 as FlowCollector<Any?>
                val values = p2 as Array<*>
                val transform = captured as suspend (Any?, Any?) -> Any?
                // Needs at least two values; an array that is shorter fails here.
                collector.emit(transform(values[0], values[1]))
                return Unit
            }
        }
    }
}
