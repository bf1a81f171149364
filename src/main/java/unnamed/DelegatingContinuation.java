/*
 * Wraps a Continuation so that results are forwarded unchanged to the delegate while getContext
 * reports a separately supplied CoroutineContext. For stack walking it hands on the delegate as
 * its caller frame and contributes no stack trace element of its own.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public final class DelegatingContinuation implements Continuation, CoroutineStackFrame {
    public final Continuation delegate;

    public final CoroutineContext context;

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation continuation = this.delegate;
        // A delegate that is not a CoroutineStackFrame ends the frame chain here with null.
        if (continuation instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation;
        }
        return null;
    }

    @Override
    public final StackTraceElement getStackTraceElement() {
        return null;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public final void resumeWith(Object obj) {
        this.delegate.resumeWith(obj);
    }

    public DelegatingContinuation(Continuation continuation, CoroutineContext coroutineContext) {
        this.delegate = continuation;
        this.context = coroutineContext;
    }
}
