/*
 * A continuation base that holds its coroutine context and caches an interceptor-wrapped version
 * of itself. intercepted() asks the context's interceptor, looked up by key ic2.n, on the first
 * call only and stores the result, falling back to this when there is no interceptor.
 * releaseIntercepted() hands a wrapped continuation back to that interceptor and then replaces the
 * cache with vc1.a.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class SuspendingContinuation3 extends ki0 {
    /**
     * This is null when built from a null continuation, and getContext then fails its not-null
     * check.
     */
    private final CoroutineContext _context;

    /**
     * A transient cache that stays null until the first intercepted() call.
     */
    private transient Continuation<Object> intercepted;

    public SuspendingContinuation3(Continuation<Object> continuation, CoroutineContext coroutineContext) {
        super(continuation);
        this._context = coroutineContext;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext coroutineContext = this._context;
        Intrinsics.checkNotNull(coroutineContext);
        return coroutineContext;
    }

    public final Continuation<Object> intercepted() {
        Continuation continuation = this.intercepted;
        if (continuation == null) {
            xi1 interceptor = (xi1) getContext().get(ic2.n);
            continuation = interceptor == null ? null : interceptor.interceptContinuation(this);
            if (continuation == null) {
                continuation = this;
            }
            this.intercepted = continuation;
        }
        return continuation;
    }

    @Override
    public void releaseIntercepted() {
        Continuation<Object> continuation = this.intercepted;
        // Nothing is handed back when interception returned this itself or never ran.
        if (continuation != null && continuation != this) {
            sj1 element = getContext().get(ic2.n);
            Intrinsics.checkNotNull(element);
            ((xi1) element).releaseInterceptedContinuation(continuation);
        }
        // The cache is overwritten even when nothing was released.
        this.intercepted = vc1.a;
    }

    public SuspendingContinuation3(Continuation<Object> continuation) {
        // The new continuation takes its context from the continuation passed in, or null if that
        // is null.
        this(continuation, continuation == null ? null : continuation.getContext());
    }
}
