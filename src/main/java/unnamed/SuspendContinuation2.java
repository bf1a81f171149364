/*
 * Continuation frame for a suspending call on a ContextOwner. On resume it stores the incoming
 * result, sets the top bit of label and re-enters execute with itself, so execute can pick up
 * where it left off.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation2 extends ContinuationImpl {

    public final ContextOwner function;

    public int label;

    public Object result;

    public ContextOwner pendingFunction;

    public SuspendContinuation2(ContextOwner suspendFunction, Continuation completion) {
        super(completion);
        this.function = suspendFunction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return function.execute(this);
    }
}
