/*
 * Continuation state for a suspended emit on flow: invokeSuspend stores the resume value, flags
 * label, and calls flow.emit(null, this) again so the call picks up with this same state object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation10 extends ContinuationImpl {
    public Object result;
    public int label;
    public ValueHolder2 savedCollector;
    public FlowCollector savedFlow;
    public final FlowCollector flow;

    public EmitContinuation10(FlowCollector flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
