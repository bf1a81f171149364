package unnamed

import com.hihonor.search.base.listener.NetworkStateManager

import android.util.Log
import androidx.lifecycle.Observer
import com.hihonor.search.business.data.entity.ReportTokenReq
import com.hihonor.search.feature.mainpage.data.local.model.RefreshLocalDataBean
import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.utils.LogUtils
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope

/**
 * Three-argument suspend lambda shared by several flow operators; [kind] selects which body runs.
 */
class SearchResultSuspendLambda : SuspendLambda, Function3 {
    /**
     * Resume point of the state machine: 0 before the first step, 1 after the first suspension, 2
     * after the second emit in kinds 7 and 8; any other value makes invokeSuspend throw.
     */
    @JvmField
    var label = 0

    /**
     * Fixed at construction and never changed; invoke and invokeSuspend both branch on it, so a
     * constructor and its body must agree on the number.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the value the selected body needs, cast back per kind: a scope for 0, a LoadType for
     * 1, a ReportTokenReq for 2, an ErrorCallback for 3, an Observer for 4, a ResultViewModel for
     * 5 and 6, and a transform for 7 and 8.
     */
    @JvmField
    val captured: Any?

    @JvmField
    var firstArg: Any? = null

    @JvmField
    var secondArg: Any? = null

    /**
     * Generic form used for kinds 1, 2, 6, 7 and 8; the arguments are filled into firstArg and
     * secondArg by the caller before invokeSuspend runs.
     */
    constructor(kind: Int, captured: Any?, continuation: Continuation?) : super(3, continuation) {
        this.kind = kind
        this.captured = captured
    }

    /**
     * Kind 0 wraps each upstream PageData together with this scope.
     */
    constructor(scope: CoroutineScope, continuation: Continuation?) : super(3, continuation) {
        kind = 0
        captured = scope
    }

    /**
     * Kind 4 takes all three values up front because its body reads both args without any invoke
     * arguments.
     */
    constructor(
        query: Query,
        localAiProcessor: CrossLocalAiProcessor,
        observer: Observer<Any?>,
        continuation: Continuation?
    ) : super(3, continuation) {
        kind = 4
        firstArg = query
        secondArg = localAiProcessor
        captured = observer
    }

    /**
     * The kind comes last so this does not clash with the (Int, Any?, Continuation?) constructor;
     * used for kinds 3 and 5.
     */
    constructor(second: Any?, captured: Any?, continuation: Continuation?, kind: Int) : super(3, continuation) {
        this.kind = kind
        secondArg = second
        this.captured = captured
    }

    /**
     * Starts a fresh copy for the bodies that receive a collector and an upstream value.
     */
    fun invokeWithValue(collector: FlowCollector, value: Any?, continuation: Continuation): Any? {
        // Only kinds 0 and 7 reach here; every other kind is routed through invoke to a different
        // helper.
        when (kind) {
            0 -> {
                val lambda = SearchResultSuspendLambda(captured as CoroutineScope, continuation)
                lambda.firstArg = collector
                lambda.secondArg = value
                return lambda.invokeSuspend(Unit)
            }

            else -> {
                // Reuses the captured transform in a new instance, so parallel invocations never
                // share the label or the args.
                val lambda = SearchResultSuspendLambda(7, captured as Function2, continuation)
                lambda.firstArg = collector
                lambda.secondArg = value
                return lambda.invokeSuspend(Unit)
            }
        }
    }

    /**
     * Starts a fresh copy for the bodies that receive a collector and a failure cause.
     */
    fun invokeWithError(collector: FlowCollector, error: Throwable?, continuation: Continuation): Any? {
        when (kind) {
            // The BooleanHolder is carried over from this instance, so every invocation flags the
            // same holder.
            3 -> {
                val lambda = SearchResultSuspendLambda(
                    secondArg as BooleanHolder,
                    captured as ErrorCallback,
                    continuation,
                    3
                )
                lambda.firstArg = error
                return lambda.invokeSuspend(Unit)
            }

            // Kind 4 ignores the collector and the error; only the captured query, processor and
            // observer matter.
            4 -> return SearchResultSuspendLambda(
                firstArg as Query,
                secondArg as CrossLocalAiProcessor,
                captured as Observer<Any?>,
                continuation
            ).invokeSuspend(Unit)

            else -> {
                // Kinds 5 and any unknown kind fall through here, so the casts fail for anything
                // other than kind 5.
                val lambda = SearchResultSuspendLambda(
                    secondArg as RefreshLocalDataBean,
                    captured as ResultViewModel,
                    continuation,
                    5
                )
                lambda.firstArg = collector
                return lambda.invokeSuspend(Unit)
            }
        }
    }

    /**
     * Each call builds a fresh instance so that each collection runs with its own label and args.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> return invokeWithValue(p1 as FlowCollector, p2, p3 as Continuation)
            1 -> {
                val previous = p1 as GenerationalHint
                val latest = p2 as GenerationalHint
                val continuation = p3 as Continuation
                val lambda = SearchResultSuspendLambda(1, captured as LoadType, continuation)
                lambda.firstArg = previous
                lambda.secondArg = latest
                return lambda.invokeSuspend(Unit)
            }

            2 -> {
                val service = p1 as TokenReportService
                val token = p2 as String
                val continuation = p3 as Continuation
                val lambda = SearchResultSuspendLambda(2, captured as ReportTokenReq, continuation)
                lambda.firstArg = service
                lambda.secondArg = token
                return lambda.invokeSuspend(Unit)
            }

            3 -> return invokeWithError(p1 as FlowCollector, p2 as Throwable?, p3 as Continuation)
            4 -> return invokeWithError(p1 as FlowCollector, p2 as Throwable?, p3 as Continuation)
            5 -> return invokeWithError(p1 as FlowCollector, p2 as Throwable?, p3 as Continuation)
            6 -> {
                val oldState = p1 as ResultState
                val partialChange = p2 as PartialChange
                val continuation = p3 as Continuation
                val lambda = SearchResultSuspendLambda(6, captured as ResultViewModel, continuation)
                lambda.firstArg = oldState
                lambda.secondArg = partialChange
                return lambda.invokeSuspend(Unit)
            }

            7 -> return invokeWithValue(p1 as FlowCollector, p2, p3 as Continuation)
            else -> {
                val collector = p1 as FlowCollector
                val values = p2 as Array<*>
                val continuation = p3 as Continuation
                val lambda = SearchResultSuspendLambda(8, captured as Function3, continuation)
                lambda.firstArg = collector
                lambda.secondArg = values
                return lambda.invokeSuspend(Unit)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val collector = firstArg as FlowCollector
                        val data = secondArg as PageData
                        val scoped = ScopedPageData(captured as CoroutineScope, data)
                        label = 1
                        // After this point label is 1, so a resume only checks the result and
                        // returns Unit.
                        if (collector.emit(scoped, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            1 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ResultKt.throwOnFailure(result)
                val previous = firstArg as GenerationalHint
                val latest = secondArg as GenerationalHint
                val loadType = captured as LoadType
                val latestGeneration = latest.generationId
                val previousGeneration = previous.generationId
                // A newer generation always wins; within the same generation the hint decides
                return if (latestGeneration > previousGeneration ||
                    latestGeneration >= previousGeneration &&
                    CommonKt.shouldPrioritizeOver(latest.hint, previous.hint, loadType)
                ) latest else previous
            }

            2 -> {
                var outcome = result
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val service = firstArg as TokenReportService
                        val token = secondArg as String
                        val request = captured as ReportTokenReq
                        // The service is cleared before suspending so this frame no longer holds
                        // it while the report is pending.
                        firstArg = null
                        label = 1
                        outcome = service.reportToken(request, token, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }

                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Returns the reportToken result, whether it came directly or on resume.
                return outcome
            }

            3 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val error = firstArg as Throwable?
                        val active = UtilsKt.isActive(context)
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
                            val callback = captured as ErrorCallback
                            label = 1
                            if ((callback as BaseErrorCallback).onError(error, this) === suspended) {
                                return suspended
                            }
                        }
                    }

                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            4 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ResultKt.throwOnFailure(result)
                // The observer is notified in a separate coroutine on the default scope, so this
                // body does not wait for it.
                BuildersKt.launch(
                    CommonKt.defaultScope(),
                    null,
                    null,
                    NotifyObserverLambda(captured as Observer<Any?>, null),
                    3
                )
                val chatReady = HotSearchAdapter2Holder.getInstance().isEnabled()
                val active = UtilsKt.isActive(context)
                val queryId = (firstArg as Query).queryId
                val timestamp = (secondArg as CrossLocalAiProcessor).response.getTimestamp()
                LogUtils.i(
                    "CrossLocalAiProcessor",
                    "query complete $queryId, $timestamp, $active, $chatReady"
                )
                if (active) {
                    (firstArg as Query).queryId
                    (secondArg as CrossLocalAiProcessor).response.getTimestamp()
                }
                return Unit
            }

            5 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val collector = firstArg as FlowCollector
                        val bean = secondArg as RefreshLocalDataBean
                        (captured as ResultViewModel).refreshData.update(bean)
                        label = 1
                        if (collector.emit(bean, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            6 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ResultKt.throwOnFailure(result)
                val oldState = firstArg as ResultState
                val partialChange = secondArg as PartialChange
                Log.i("ResultVM", "oldState=$oldState partialChange=$partialChange")
                // Runs without suspending, so the reduced state is returned directly as this
                // lambda's result.
                val newState = partialChange.reduce(oldState)
                (captured as ResultViewModel).currentContent = newState.content
                Log.i("ResultVM", "newState=$newState")
                return newState
            }

            7 -> {
                val collector: FlowCollector
                var value = result
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        collector = firstArg as FlowCollector
                        val item = secondArg
                        val transform = captured as Function2
                        // The collector is kept in firstArg so that a resume from the transform
                        // can still emit to it.
                        firstArg = collector
                        label = 1
                        value = transform.invoke(item, this)
                        if (value === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        collector = firstArg as FlowCollector
                        ResultKt.throwOnFailure(result)
                    }

                    2 -> {
                        ResultKt.throwOnFailure(result)
                        return Unit
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Cleared before the emit so this frame no longer holds the collector while
                // downstream runs.
                firstArg = null
                label = 2
                if (collector.emit(value, this) === suspended) {
                    return suspended
                }
                return Unit
            }

            else -> {
                val collector: FlowCollector
                var value = result
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        collector = firstArg as FlowCollector
                        val values = secondArg as Array<*>
                        val transform = captured as Function3
                        // Needs at least two values; an array that is shorter fails here.
                        val first = values[0]
                        val second = values[1]
                        firstArg = collector
                        label = 1
                        val transformed = transform.invoke(first, second, this)
                        if (transformed === suspended) {
                            return suspended
                        }
                        value = transformed
                    }

                    1 -> {
                        collector = firstArg as FlowCollector
                        ResultKt.throwOnFailure(result)
                    }

                    2 -> {
                        ResultKt.throwOnFailure(result)
                        return Unit
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                firstArg = null
                label = 2
                if (collector.emit(value, this) === suspended) {
                    return suspended
                }
                return Unit
            }
        }
    }
}
