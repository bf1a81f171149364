/*
 * Updates the collapse height of a local result item's localDataChild layout, first waiting 50 ms
 * unless the view's paddingLazy value is "zh". The label field tracks whether the delay was
 * entered: state 0 may suspend and set 1, and a resume in state 1 rethrows any failure, then
 * continues to the height update.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelayKt

class DelayedLinearLayoutFill(
    private val `this$0`: LocalItemView,
    private val `$nonFatalTip`: LocalItemBinding,
    private val `$data`: SearchResultData,
    private val `$canHeight`: Int,
    private val `$parentHeight`: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    protected override fun invokeSuspend(result: Any?): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                // The lazy value is cast to String, so the lazy must hold a String; for "zh" the
                // update runs at once without suspending.
                if (`this$0`.paddingLazy.value as String != "zh") {
                    this.label = 1
                    if (DelayKt.delay(50L, this) === coroutine_suspended) return coroutine_suspended
                }
            }

            1 -> {
                ResultKt.throwOnFailure(result)
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val linearLayout = `$nonFatalTip`.localDataChild
        // Reached on both paths, so the height is updated unless the delay fails or is cancelled.
        LocalItemView.updateCollapseHeight(
            `this$0`,
            linearLayout,
            `$data`,
            `$canHeight`,
        )
        return Unit
    }

    /**
     * A fresh instance starts at label 0 with the same captured view, binding, data and heights.
     */
    override fun create(p1: Any?, p2: Continuation<*>): Continuation<Unit> =
        DelayedLinearLayoutFill(`this$0`, `$nonFatalTip`, `$data`, `$canHeight`, `$parentHeight`, p2 as Continuation<Any?>)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as DelayedLinearLayoutFill).invokeSuspend(Unit)
}
