/*
 * Holds a coroutine context together with a throwable. The four context operations (fold, get,
 * minusKey, plus) all pass straight to the held context, so the throwable travels with the wrapper
 * but never changes how it behaves as a context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class CombinedContextWrapper implements CoroutineContext {
    public final CoroutineContext context;
    /**
     * Only stored. None of the overridden methods read it.
     */
    public final Throwable exception;

    public CombinedContextWrapper(CoroutineContext coroutineContext, Throwable th) {
        this.context = coroutineContext;
        this.exception = th;
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final Object fold(Object initial, Function2 operation) {
        return this.context.fold(initial, operation);
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return this.context.get(key);
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return this.context.minusKey(key);
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return this.context.plus(coroutineContext);
    }
}
