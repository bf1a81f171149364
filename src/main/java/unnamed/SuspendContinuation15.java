/*
 * Holds the suspended state of AdLoadViewModel.flushPending: a saved view model, the last resumed
 * result and the state label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation15 extends ContinuationImpl {
    public AdLoadViewModel savedViewModel;
    public Object result;
    public int label;
    public final AdLoadViewModel viewModel;

    public SuspendContinuation15(AdLoadViewModel adLoadViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = adLoadViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so flushPending reuses this continuation and its saved
        // fields.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.flushPending(this);
    }
}
