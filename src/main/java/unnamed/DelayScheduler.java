/*
 * Delay contract: run a block after a timeout, returning a Disposable handle, or resume a
 * cancellable continuation after a delay.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;

public interface DelayScheduler {
    Disposable invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context);

    void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation continuation);
}
