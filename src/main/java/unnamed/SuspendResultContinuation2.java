/*
 * Holds resume state for ContextOwner.getContextState. On resume it records the value in outcome,
 * sets the top bit of label, and re-enters getContextState for the same owner with itself as
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResultContinuation2 extends ContinuationImpl {
    public Object outcome;
    public int label;
    public final ContextOwner owner;
    public Object result;
    public ContextState context;
    public ContextOwner state;

    public SuspendResultContinuation2(ContextOwner contextOwner, Continuation continuation) {
        super(continuation);
        this.owner = contextOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.outcome = obj;
        this.label |= Integer.MIN_VALUE;
        return ContextOwner.getContextState(this.owner, null, this);
    }
}
