/*
 * Continuation frame that, on resume, stores the resumed value in result, sets the top bit of
 * suspendFlags and calls withTimeoutOrNull again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.TimeoutKt;

public final class SuspendingContinuation5 extends ContinuationImpl {
    public Function2 block;
    public ValueHolder2 target;
    public Object result;
    public int suspendFlags;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= 0x80000000;
        return TimeoutKt.withTimeoutOrNull(0L, null, this);
    }

    public SuspendingContinuation5(Continuation continuationImpl) {
        super(continuationImpl);
    }
}
