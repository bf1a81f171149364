/*
 * Continuation object for a suspended checkAgreementStatus call on PrivacySignWithoutLoginManager,
 * holding its locals and the latest result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SuspendingCall2 extends ContinuationImpl {
    public PrivacySignWithoutLoginManager owner;

    public Function1 callback;

    public Object result;

    public final PrivacySignWithoutLoginManager parent;

    public String name;

    public boolean flag;

    public int resultState;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;

        // Records the result and sets the sign bit of resultState, then resumes by calling
        // checkAgreementStatus on parent again with null and false arguments and this
        // continuation.
        return parent.checkAgreementStatus(null, false, null, this);
    }

    public SuspendingCall2(PrivacySignWithoutLoginManager owner, Continuation continuation) {
        super(continuation);
        this.parent = owner;
    }
}
