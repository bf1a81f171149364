/*
 * Holds the suspension state for HomeFeedsViewModel.fetchSuspend: the resumed result plus the
 * collector and flow that the function keeps across suspension points.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public HomeFeedsViewModel currentCollector;
    public SearchRequestParams currentFlow;
    public Object result;
    public int resultFlags;
    public final HomeFeedsViewModel viewModel;

    public FetchContinuation(HomeFeedsViewModel homeFeedsViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = homeFeedsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the suspended call as resumed
        this.resultFlags |= Integer.MIN_VALUE;
        // Re-enters fetchSuspend with this object as the continuation, which carries the result
        // and the saved fields back into it.
        return this.viewModel.fetchSuspend(null, this);
    }
}
