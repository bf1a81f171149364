/*
 * Resumable state for a suspending emit on a FlowCollector: on resume it stores the result, sets
 * label's top bit and calls owner.emit again with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation14 extends ContinuationImpl {
    public final FlowCollector owner;
    public Object result;
    public int label;
    public FlowCollector flowRef;

    public EmitContinuation14(FlowCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the re-entered emit that this is a resumption, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
