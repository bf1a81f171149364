/*
 * Runs a card-list diff as a two-step coroutine body. First it computes a height on the main
 * dispatcher through ComputeStyleLambda. Then it compares that height with captured.styleConfig to
 * decide whether every card counts as changed, computes the diff through UtilsKt.calculateDiff,
 * and passes the result to DispatchDiffLambda on the main dispatcher. label records the step to
 * resume at, and create copies the captured values into a fresh instance for each invoke. Failures
 * raised inside the try are logged under "Hot_CardsApt" instead of being rethrown.
 */
package unnamed

import com.hihonor.search.utils.LogUtils
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlinx.coroutines.internal.MainDispatcherLoader
import kotlin.coroutines.jvm.internal.SuspendLambda

class CardsDiffSuspendLambda(
    @JvmField val forceRefresh: Boolean,
    @JvmField val captured: HotSearchAdapter2,
    @JvmField val oldCards: ArrayList<*>,
    @JvmField val newCards: List<*>,
    @JvmField val position: Int,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the first run, 1 while waiting for the height, 2 while waiting for the dispatch;
     * invokeSuspend resumes at the step stored here.
     */
    @JvmField
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CardsDiffSuspendLambda(forceRefresh, captured,
            oldCards, newCards, position,
            completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as CardsDiffSuspendLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val ret = CoroutineSingletons.COROUTINE_SUSPENDED
        val step = label
        // Any label outside 0 to 2 is rejected before any work runs.
        if (step != 0 && step != 1 && step != 2) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Only a resumed step reports its failure through the log below
        if (step == 0) {
            ResultKt.throwOnFailure(result)
        }
        var currentHeight: Any? = result
        try {
            when (step) {
                0 -> {
                    val measure = ComputeStyleLambda(captured, newCards, null)
                    // Set before withContext so that a resume after suspension enters branch 1
                    // with the height as its result.
                    label = 1
                    currentHeight = BuildersKt.withContext(this, MainDispatcherLoader.dispatcher, measure)
                    // If the call suspended, the height arrives later through a resume into branch
                    // 1; otherwise it is already in currentHeight and falls through to the diff.
                    if (currentHeight === ret) {
                        return ret
                    }
                }

                // Resumed with the height: currentHeight already holds result, so execution
                // continues to the diff below.
                1 -> ResultKt.throwOnFailure(result)
                else -> {
                    ResultKt.throwOnFailure(result)
                    return Unit
                }
            }
            val height = (currentHeight as Number).toInt()
            // Example: with forceRefresh false and styleConfig 3, a height of 3 gives false and a
            // height of 4 gives true.
            val refreshAll = forceRefresh || captured.styleConfig != height
            val updateCallback = UtilsKt.calculateDiff(DiffItemCallback2(oldCards, newCards, refreshAll))
            val dispatch = DispatchDiffLambda(captured, newCards, position, height, updateCallback, null)
            // Set before dispatching so that a resume after suspension lands in the final branch
            // and just returns Unit.
            label = 2
            if (BuildersKt.withContext(this, MainDispatcherLoader.dispatcher, dispatch) === ret) {
                return ret
            }
        } catch (th: Throwable) {
            LogUtils.e("Hot_CardsApt", "diff error", th)
        }
        return Unit
    }
}
