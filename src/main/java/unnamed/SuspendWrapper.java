/*
 * Continuation for SearchProgressJob.execute. When resumed, it stores the result, sets the sign
 * bit of stateBits to mark the resumption, and calls execute again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendWrapper extends ContinuationImpl {
    public final SearchProgressJob delegate;
    public SearchProgressJob owner;
    public int stateBits;
    public Object result;
    public SuspendWrapper(SearchProgressJob searchProgressJob, Continuation continuation) {
        super(continuation);
        this.delegate = searchProgressJob;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.delegate.execute(this);
    }
}
