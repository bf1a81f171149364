/*
 * After a query starts, waits two seconds and then moves the result page to stage 3, but only if
 * no newer request has replaced that query.
 */
package unnamed

import com.hihonor.search.feature.resultpage.data.entity.Query
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelayKt

class QueryTimeoutCheck(
    private val `$query`: Query,
    private val `this$0`: LocalVesselResultPage,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    protected override fun invokeSuspend(result: Any?): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                this.label = 1
                // The label becomes 1 before suspending, so the resume skips the delay and goes
                // straight to the check; cancellation during the wait ends the job without
                // advancing.
                if (DelayKt.delay(2000L, this) === coroutine_suspended) return coroutine_suspended
            }

            1 -> {
                ResultKt.throwOnFailure(result)
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Request numbers are compared at wake-up time: a query started with reqNo 5 does nothing
        // if the current number has since become 6.
        if (`$query`.reqNo == `this$0`.viewModel.currentReqNo()) `this$0`
            .advanceStage(3)
        return Unit
    }

    override fun create(p1: Any?, p2: Continuation<*>): Continuation<Unit> =
        QueryTimeoutCheck(`$query`, `this$0`, p2 as Continuation<Any?>)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as QueryTimeoutCheck).invokeSuspend(Unit)
}
