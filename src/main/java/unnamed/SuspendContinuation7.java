/*
 * Resume state for uha.x0: on resume it stores the result, sets resultState's top bit and calls
 * uha.x0 again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation7 extends ContinuationImpl {
    public long savedValue;
    public Object result;
    public int resultState;

    public SuspendContinuation7(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;

        return uha.x0(null, this);
    }
}
