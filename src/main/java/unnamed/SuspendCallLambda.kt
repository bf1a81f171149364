/*
 * Wraps a single suspend call, PrivacyLifecycle.checkPrivacyAgreement(generation, tag), as a
 * coroutine body with a two-state label. The check's value is discarded, and the body completes
 * with Unit. create copies generation and tag into a fresh instance for each invoke.
 */
package unnamed

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

class SuspendCallLambda(
    @JvmField val generation: PrivacyLifecycle,
    @JvmField val tag: String,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the call, 1 after the call has suspended.
     */
    @JvmField
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SuspendCallLambda(generation, tag, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as SuspendCallLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                // Set before the call so that a resume after suspension enters branch 1.
                label = 1
                if (PrivacyLifecycle.checkPrivacyAgreement(
                        generation,
                        tag,
                        this
                    ) === coroutine_suspended
                ) return coroutine_suspended
            }

            // Resumed after the check: only a failure result matters, and it is thrown here.
            1 -> {
                ResultKt.throwOnFailure(result)
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
