/*
 * Holds the state of a suspended collectOrCancel call; each resume stores the result, sets the
 * sign bit of label to mark the resume, and calls collectOrCancel again with this continuation.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation5 extends ContinuationImpl {
    public Object result;
    public int label;
    public ValueHolder2 holder;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return Intrinsics.collectOrCancel(this, null, null);
    }

    public CollectContinuation5(Continuation continuation) {
        super(continuation);
    }
}
