/*
 * Resume point for the suspending BaseHiAnalyticsTracker.createInstance. The tracker is held in
 * owner, and each resumption stores the incoming value, sets the top bit of labelBits and calls
 * createInstance again with this same object as its continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine3 extends ContinuationImpl {
    public final BaseHiAnalyticsTracker owner;
    public BaseHiAnalyticsTracker savedOwner;
    public Object savedResult;
    public Object lastArgument;
    public int labelBits;

    public SuspendStateMachine3(BaseHiAnalyticsTracker baseHiAnalyticsTracker, Continuation continuation) {
        super(continuation);
        this.owner = baseHiAnalyticsTracker;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.lastArgument = value;
        this.labelBits |= 0x80000000;
        return BaseHiAnalyticsTracker.createInstance(this.owner, null, this);
    }
}
