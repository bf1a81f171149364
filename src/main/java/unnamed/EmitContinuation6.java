/*
 * Continuation frame for a suspending emit on the given collector: when resumed it stores the
 * result, flags itself as resumed and calls collector.emit(null, this) again.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation6 extends ContinuationImpl {
    public final FlowCollector collector;
    public Object result;
    public int label;

    public EmitContinuation6(FlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the high bit of label marks this frame as being resumed while keeping the low
        // bits of label intact.
        this.label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
