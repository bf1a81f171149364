/*
 * Carries the suspended state of HistoryViewModel.fetchSuspend, with label recording the resume
 * point and cachedOwner holding a HistoryViewModel across the suspension. invokeSuspend stores the
 * resumed value, sets label's sign bit to flag a resumption, and re-enters fetchSuspend with this
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation3 extends ContinuationImpl {
    public HistoryViewModel cachedOwner;
    public Object result;
    public int label;
    public final HistoryViewModel owner;

    public OwnerContinuation3(HistoryViewModel historyViewModel, Continuation continuation) {
        super(continuation);
        this.owner = historyViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchSuspend(null, this);
    }
}
