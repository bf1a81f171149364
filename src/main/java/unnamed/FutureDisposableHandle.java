/*
 * Wraps a scheduled future as a Disposable, so disposing it cancels the pending task.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

public final class FutureDisposableHandle implements Disposable {
    public final Future future;

    public FutureDisposableHandle(ScheduledFuture scheduledFuture) {
        this.future = scheduledFuture;
    }

    @Override // unnamed.Disposable
    public final void dispose() {
        // Passing false lets a task that is already running finish; only runs that have not
        // started are prevented.
        this.future.cancel(false);
    }

    @Override
    public final String toString() {
        return "DisposableFutureHandle[" + this.future + "]";
    }
}
