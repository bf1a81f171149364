/*
 * Wraps a two-argument suspending function and a fixed argument so they can be launched as a
 * coroutine body whose result is that function's result.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class SuspendFunctionInvoker(
    private val `$nonFatalTip`: Function2<Any?, Any?, Any?>,
    private val `$param`: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    protected override fun invokeSuspend(result: Any?): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                this.label = 1
                // The function receives this object as its continuation; an immediate result is
                // returned at once, and a suspension resumes here with label 1, where the
                // delivered result is returned after any failure is rethrown.
                val value = `$nonFatalTip`.invoke(`$param`, this)
                if (value === coroutine_suspended) return coroutine_suspended
                return value
            }

            1 -> {
                ResultKt.throwOnFailure(result)
                return result
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    override fun create(p1: Any?, p2: Continuation<*>): Continuation<Unit> =
        SuspendFunctionInvoker(`$nonFatalTip`, `$param`, p2 as Continuation<Any?>)

    /**
     * Each invoke creates a fresh instance, so separate launches keep separate label state.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendFunctionInvoker).invokeSuspend(Unit)
}
