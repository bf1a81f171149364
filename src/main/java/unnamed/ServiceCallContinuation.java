/*
 * Continuation for HotSearchReporter.request. On each resumption it stores the resumed value,
 * flags itself as resumed and re-enters request with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceCallContinuation extends ContinuationImpl {
    public HotSearchReporter service;
    public int retryCount;
    public int state;
    public Object result;
    public int label;
    public final HotSearchReporter this$0;

    public ServiceCallContinuation(HotSearchReporter owner, Continuation continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        // On every resumption the other arguments are fixed at 0, null and false.
        return this.this$0.request(0, null, this, false);
    }
}
