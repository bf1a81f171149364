/*
 * Holds the suspended state of SourceFlow.collect, whose saved flow, collector, index and length
 * let collect resume where it stopped.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {

    public final SourceFlow flow;
    public Object result;
    public int label;
    public SourceFlow savedFlow;
    public ValueCollector savedCollector;
    public int savedIndex;
    public int savedLength;

    public FlowCollectContinuation(SourceFlow flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    /**
     * Stores the resumed value, sets label's top bit and re-enters collect with a null collector,
     * so collect must restore its state from this object.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= 0x80000000;
        return this.flow.collect(null, this);
    }
}
