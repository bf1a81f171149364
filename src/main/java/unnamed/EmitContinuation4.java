/*
 * Holds the suspension state for StageFlowCollector.emit: the resume result, the saved
 * FlowCollector and a label. On resume it re-enters emit with itself as the continuation, so emit
 * can pick up from the saved label.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation4 extends ContinuationImpl {
    public final StageFlowCollector collector;
    public FlowCollector state;
    public int label;
    public Object result;

    public EmitContinuation4(StageFlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Flags that this continuation is being resumed.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
