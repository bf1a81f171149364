/*
 * Continuation for a suspending call to SingleRunnerGuard.acquireWithPriority. On resume it stores
 * the result and sets the sign bit of suspendState to mark a resumption. It then re-enters
 * acquireWithPriority with itself, so the method continues from its saved fields.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendingCallContinuation extends ContinuationImpl {
    public SingleRunnerGuard pendingService;
    public CoroutineJob pendingCall;
    public PendingRequest pendingRequest;
    public int savedInt;
    public Object resumeValue;
    public int suspendState;
    public final SingleRunnerGuard service;

    public SuspendingCallContinuation(SingleRunnerGuard service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        this.suspendState |= Integer.MIN_VALUE;
        return this.service.acquireWithPriority(0, null, this);
    }
}
