/*
 * Resume point for a suspended SingleRunnerGuard.release call. invokeSuspend saves the resume
 * value in result, marks label and calls release again with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceCallContinuation2 extends ContinuationImpl {
    public SingleRunnerGuard guard;
    public CoroutineJob callback;
    public int label;
    public final SingleRunnerGuard outer;
    public Object result;
    public v76 serviceCall;

    public ServiceCallContinuation2(SingleRunnerGuard singleRunnerGuard, Continuation continuation2) {
        super(continuation2);
        this.outer = singleRunnerGuard;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit, leaving the lower bits of label as
        // they were.
        this.label |= Integer.MIN_VALUE;
        return this.outer.release(null, this);
    }
}
