/*
 * Keeps the resumption state for a suspending collect on a WrappedFlow. On resume it stores the
 * result, sets the sign bit of label to mark re-entry, and calls collect again with itself as the
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation2<T> extends ContinuationImpl {
    public final WrappedFlow flow;
    public Object result;
    public SafeFlowCollector lock;
    public int label;

    public FlowCollectContinuation2(WrappedFlow wrappedFlow, Continuation continuation) {
        super(continuation);
        this.flow = wrappedFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
