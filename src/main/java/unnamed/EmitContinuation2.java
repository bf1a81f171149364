/*
 * Continuation frame for FilteringFlowCollector.emit. On resume it stores the result, sets the
 * sign bit of label, and re-enters emit with a null value and itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation2 extends ContinuationImpl {
    public int label;
    public Object result;
    public final FilteringFlowCollector flow;

    public EmitContinuation2(FilteringFlowCollector filteringFlowCollector, Continuation continuation) {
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
