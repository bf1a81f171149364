/*
 * Holds the coroutine state for one suspend call of SuspendFunctionRunner.runWithCopy. It stores
 * the resumed result and the state label between suspensions, and re-enters runWithCopy with
 * itself when resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation11 extends ContinuationImpl {
    public SuspendFunctionRunner owner;
    public Object result;
    /**
     * Holds the current state. Its sign bit is set on resume.
     */
    public int label;
    public final SuspendFunctionRunner wrapped;

    public SuspendContinuation11(SuspendFunctionRunner suspendFunctionRunner, Continuation continuation) {
        super(continuation);
        this.wrapped = suspendFunctionRunner;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells runWithCopy that this continuation is being resumed, so it
        // continues from the saved label rather than starting again.
        this.label |= Integer.MIN_VALUE;
        return this.wrapped.runWithCopy(null, this);
    }
}
