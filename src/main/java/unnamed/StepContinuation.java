/*
 * Holds the suspended state of AmsQueryWithoutLoginService.queryWithoutLogin, keeping only the
 * resumed result and label. invokeSuspend sets the sign bit of label and calls queryWithoutLogin
 * again with a null argument and this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class StepContinuation extends ContinuationImpl {
    public StepContinuation(AmsQueryWithoutLoginService owner,
                            Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= 0x80000000;
        return owner.queryWithoutLogin(null, this);
    }

    public final AmsQueryWithoutLoginService owner;
    public Object result;
    public int label;
}
