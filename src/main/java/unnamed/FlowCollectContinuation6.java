/*
 * Resumption frame for a suspended TransformingFlow.collect call: it stores the resume value,
 * flags its label and re-enters collect, so collect's state machine continues from the saved
 * label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation6 extends ContinuationImpl {
    public Object savedState;
    public int label;
    public final TransformingFlow flow;
    public Object resumeValue;

    public FlowCollectContinuation6(TransformingFlow transformingFlow, Continuation continuation2) {
        super(continuation2);
        this.flow = transformingFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resumeValue = obj;
        // Setting the sign bit marks this frame as being resumed rather than freshly created, so
        // collect reuses it instead of allocating a new one.
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
