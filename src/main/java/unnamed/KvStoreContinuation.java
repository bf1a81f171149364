/*
 * Continuation state for the suspending AmsUseCase.queryWithoutLoginDirect: on resumption it
 * stores the result, sets the label's top bit and calls that method again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KvStoreContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AmsUseCase store;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting Integer.MIN_VALUE marks the call as a resumption, so the callee reuses this
        // object instead of starting fresh.
        this.label |= Integer.MIN_VALUE;
        return this.store.queryWithoutLoginDirect(null, this);
    }

    public KvStoreContinuation(AmsUseCase longKeyKvStore2, Continuation continuation) {
        super(continuation);
        this.store = longKeyKvStore2;
    }
}
