/*
 * Resume point for FilteringFlowCollector.emit when it suspends. It stores the result, sets the
 * sign bit of label so that emit sees it is resuming, and calls emit again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuation3 extends ContinuationImpl {
    public final FilteringFlowCollector flow;
    public Object result;
    public int label;

    public EmitContinuation3(FilteringFlowCollector filteringFlowCollector, Continuation continuation) {
        super(continuation);
        this.flow = filteringFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
