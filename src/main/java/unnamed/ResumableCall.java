/*
 * Continuation frame for AnalyticsHolder.trackSuspend. When resumed, it stores the result and
 * calls back into that method with itself, so the method continues from the saved label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableCall extends ContinuationImpl {
    public Object result;
    public int label;
    public final AnalyticsHolder owner;

    public ResumableCall(AnalyticsHolder analyticsHolder, Continuation continuation) {
        super(continuation);
        this.owner = analyticsHolder;
    }

    @Override // unnamed.SuspendingContinuation3
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label as a resumption, so trackSuspend treats this call
        // as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.trackSuspend(null, null, null, this);
    }
}
