package unnamed

import com.hihonor.search.feature.privacyprotocol.presentation.dialog.AgreementDialog
import com.hihonor.search.feature.privacyprotocol.presentation.ui.AgreementActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.IntrinsicsKt
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelayKt

/**
 * Coroutine body that waits 600 ms and then shows the given AgreementDialog on the activity's
 * fragment manager.
 */
class ShowAgreementDialog(
    private val `$nonFatalTip`: AgreementDialog,
    private val `this$0`: AgreementActivity,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    protected override fun invokeSuspend(result: Any?): Any? {
        val coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED()
        // Label 0 is the first entry; label 1 is the resume after the delay. Any other label means
        // resume was called on an instance never started.
        when (this.label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                // The label must be set before delay so that a suspended resume lands in branch 1
                // instead of restarting the wait.
                this.label = 1
                if (DelayKt.delay(600L, this) === coroutine_suspended) return coroutine_suspended
            }

            1 -> {
                ResultKt.throwOnFailure(result)
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val supportFragmentManager = `this$0`.getSupportFragmentManager()
        // The tag "AgreementDialog" is the name the fragment manager stores the dialog under.
        `$nonFatalTip`.show(supportFragmentManager, "AgreementDialog")
        return Unit.INSTANCE
    }

    override fun create(p1: Any?, p2: Continuation<*>): Continuation<Unit> {
        return ShowAgreementDialog(`$nonFatalTip`, `this$0`, p2 as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as ShowAgreementDialog).invokeSuspend(Unit.INSTANCE)
    }
}
