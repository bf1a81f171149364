/*
 * Suspension state for StageFlowCollector.emit; it keeps the label, one saved local and the resume
 * result, and resuming calls emit again with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation8 extends ContinuationImpl {
    public StageEmitState L$0;
    public int label;
    public Object result;
    public final StageFlowCollector this$0;

    public EmitContinuation8(StageFlowCollector loopingFlowCollector, Continuation continuation) {
        this.this$0 = loopingFlowCollector;
        super(continuation);
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags the label, so emit treats the call as a resume of this frame rather
        // than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
