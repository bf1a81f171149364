/*
 * Continuation object for SuspendTask.execute: invokeSuspend stores the resumed value, marks the
 * label, and re-enters execute with this object so it continues from the saved suspension point.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SuspendTaskContinuation extends ContinuationImpl {
    public final SuspendTask owner;
    public SuspendTask delegate;
    public Object result;
    /**
     * Suspension point recorded by execute; the low bits survive the sign-bit flag set on resume.
     */
    public int label;

    public SuspendTaskContinuation(SuspendTask suspendTask, Continuation continuationRef) {
        super(continuationRef);
        this.owner = suspendTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
