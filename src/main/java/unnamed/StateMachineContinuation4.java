/*
 * Resume point that stores the resumed result and calls pq0.z again with itself as the
 * continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class StateMachineContinuation4 extends ContinuationImpl {

    public int label;

    public Object result;

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Sets the top bit while keeping the low bits of label.
        this.label |= Integer.MIN_VALUE;
        return pq0.z(null, null, null, null, this);
    }

    public StateMachineContinuation4(Continuation completion) {
        super(completion);
    }
}
