/*
 * Continuation frame for ExpandableCardViewModel.retryPending that keeps the resume result and a
 * state label across suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCoroutineState extends ContinuationImpl {
    public ExpandableCardViewModel savedOwner;
    public Object result;
    public final ExpandableCardViewModel owner;
    public int label;

    public SuspendCoroutineState(ExpandableCardViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit marks the next retryPending call as a resumption of this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.retryPending(this);
    }
}
