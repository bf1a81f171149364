/*
 * Continuation object for HistoryViewModel.resetAndReload, holding a saved owner, the last result
 * and the resume label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
    public HistoryViewModel savedOwner;
    public Object result;
    public int label;
    public final HistoryViewModel owner;

    public OwnerContinuation(HistoryViewModel historyViewModel, Continuation continuation) {
        super(continuation);
        this.owner = historyViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks a resume, the flag a suspend function's state
        // machine tests to reuse this continuation rather than wrap a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resetAndReload(this);
    }
}
