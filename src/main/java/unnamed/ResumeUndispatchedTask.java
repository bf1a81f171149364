/*
 * Runnable that, when run, resumes a suspended coroutine with Unit. It goes through
 * resumeUndispatched with the given dispatcher, so when that is the continuation's dispatcher the
 * coroutine continues on the running thread without being dispatched again.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

public final class ResumeUndispatchedTask implements Runnable {
    private final IoDispatcher dispatcher;
    private final CancellableContinuation continuation;

    public ResumeUndispatchedTask(IoDispatcher ioDispatcher, CancellableContinuation cancellableContinuation) {
        this.dispatcher = ioDispatcher;
        this.continuation = cancellableContinuation;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.continuation.resumeUndispatched(this.dispatcher, Unit.INSTANCE);
    }
}
