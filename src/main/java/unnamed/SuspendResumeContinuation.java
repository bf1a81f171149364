/*
 * Continuation for SuspendTask.resume. On resumption it stores the result and re-enters the
 * owner's resume with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResumeContinuation extends ContinuationImpl {

    public SuspendState state;

    public Object result;

    public int label;

    public final SuspendTask owner;

    public SuspendResumeContinuation(SuspendTask owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a re-entry, not a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }
}
