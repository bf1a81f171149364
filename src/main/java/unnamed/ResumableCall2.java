/*
 * Continuation object for a suspended firstOrNull call on a flow, holding its target, its owner,
 * the latest result and a state word.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class ResumableCall2 extends ContinuationImpl {
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit of resultState, leaving the other bits unchanged, before
        // re-entering firstOrNull with this continuation.
        this.resultState |= Integer.MIN_VALUE;
        return FlowKt.firstOrNull(null, this);
    }

    public ResumableCall2(Continuation continuation) {
        super(continuation);
    }

    public FlowCollector target;

    public ValueHolder2 owner;

    public Object result;

    public int resultState;
}
