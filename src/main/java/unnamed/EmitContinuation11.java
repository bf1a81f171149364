/*
 * Suspension state for FilteringFlowCollector.emit. When resumed, it stores the result, marks
 * state and re-enters emit with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation11 extends ContinuationImpl {
    public final FilteringFlowCollector flow;
    public Object result;
    public int state;

    public EmitContinuation11(FilteringFlowCollector flow, Continuation $completion) {
        super($completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The high bit in state tells emit that it is resuming through this continuation rather
        // than starting a fresh call.
        this.state |= Integer.MIN_VALUE;
        return this.flow.emit(null, (Continuation) this);
    }
}
