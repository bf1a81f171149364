/*
 * Holds the resume state of a suspended BaseHiAnalyticsTracker.initSdk call: the step label, the
 * value delivered on resume and tracker values kept across the suspension. Resuming calls initSdk
 * again with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResumeContinuation2 extends ContinuationImpl {
    public final BaseHiAnalyticsTracker tracker;
    public int label;
    /**
     * Value or failure delivered by the latest resume.
     */
    public Object result;
    public BaseHiAnalyticsTracker spilledTracker;
    public BaseHiAnalyticsTracker spilledInstance;

    public SuspendResumeContinuation2(BaseHiAnalyticsTracker baseHiAnalyticsTracker, Continuation continuation) {
        super(continuation);
        this.tracker = baseHiAnalyticsTracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call for the suspend implementation
        this.label |= Integer.MIN_VALUE;
        return this.tracker.initSdk(null, this);
    }
}
