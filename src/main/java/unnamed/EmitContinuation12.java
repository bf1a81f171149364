/*
 * Holds the resume state of a suspended emit on a FilteringFlowCollector. When resumed, it saves
 * the incoming result, sets the top bit of label and calls emit again, passing null and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation12 extends ContinuationImpl {
    public Object result;

    public int label;
    public final FilteringFlowCollector flow;

    public EmitContinuation12(FilteringFlowCollector channelFlowOperatorImpl5, Continuation completion) {
        super(completion);
        this.flow = channelFlowOperatorImpl5;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
