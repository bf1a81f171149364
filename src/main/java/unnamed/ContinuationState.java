/*
 * Continuation for ResultViewModel.load. On each resumption it stores the resumed value and
 * re-enters load, passing itself so that load can continue from its saved label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public ResultViewModel chain;
    public Object pending;
    public Object result;
    public int label;
    public final ResultViewModel this$0;

    public ContinuationState(ResultViewModel resultViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = resultViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption, so load can tell it apart from a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return ResultViewModel.load(this.this$0, null, this);
    }
}
