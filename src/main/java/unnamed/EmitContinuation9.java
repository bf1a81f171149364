/*
 * Coroutine continuation for FlowDispatchCollector.emit. It stores the value it is resumed with,
 * then calls emit again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuation9 extends ContinuationImpl {

    public Object result;

    /**
     * State-machine label that records where emit suspended.
     */
    public int label;

    public final FlowDispatchCollector collector;

    public EmitContinuation9(FlowDispatchCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as resumed from this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
