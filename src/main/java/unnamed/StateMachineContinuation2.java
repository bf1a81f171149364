/*
 * Continuation that keeps suspended-call state for CidResolver.resolve; on resumption it records
 * the result, sets the sign bit of state and re-enters resolve with null arguments and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation2 extends ContinuationImpl {
    public String url;
    public String title;
    public String label;
    public Object receiver;
    public AiResultHandler callback;
    public DetailInfo detail;
    public int state;
    public Object result;
    public StateMachineContinuation2(Continuation continuation) {
        super(continuation);
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the state machine as resumed
        this.state |= Integer.MIN_VALUE;
        return CidResolver.resolve(null, null, null, null, null, this);
    }
}
