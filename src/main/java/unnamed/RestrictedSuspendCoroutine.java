/*
 * Base continuation for coroutines with restricted suspension: the constructor rejects a
 * completion whose context is not EmptyCoroutineContext, and getContext always reports the empty
 * context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class RestrictedSuspendCoroutine extends BaseContinuationImpl {
    public RestrictedSuspendCoroutine(Continuation continuation) {
        super(continuation);
        // A null completion skips the check.
        if (continuation != null && continuation.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
