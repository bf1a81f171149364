/*
 * Holds the saved state of a suspended FlowCollector.emit call and calls emit again with itself
 * when resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowEmitContinuation2 extends ContinuationImpl {
    public int label;
    public Object result;
    public final FlowCollector this$0;

    public FlowEmitContinuation2(FlowCollector clickEventCollector2, Continuation continuation) {
        super(continuation);
        this.this$0 = clickEventCollector2;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit marks the next emit call as a resume, so emit continues from its
        // saved label rather than starting over. The value argument is null because the state
        // lives in this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
