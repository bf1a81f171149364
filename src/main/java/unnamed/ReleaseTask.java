/*
 * Runnable that cancels the dispatcher's scheduled operation while holding the listener's lock, if
 * a dispatcher is set. The operation's own lock makes the cancelled check and the flag updates one
 * step. Its handler is told only after that inner lock is released.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ReleaseTask implements Runnable {
    final ExecutorEventListener owner;

    public ReleaseTask(@NotNull ExecutorEventListener executorEventListener) {
        this.owner = executorEventListener;
    }

    @Override
    public final void run() {
        ExecutorEventListener executorEventListener = this.owner;
        synchronized (executorEventListener.lock) {
            ExecutorTaskDispatcher executorTaskDispatcher = executorEventListener.callback;
            // With no dispatcher there is nothing to cancel.
            if (executorTaskDispatcher != null) {
                CancellableOperation operation = executorTaskDispatcher.scheduler;
                synchronized (operation.lock) {
                    // Only the first cancellation is forwarded
                    if (operation.cancelled) {
                        return;
                    }
                    operation.cancelled = true;
                    // Cancelling also marks the operation as completed.
                    operation.completed = true;
                }
                // Called outside the operation's lock but still inside the listener's lock.
                operation.handler.onCancel(operation);
            }
        }
    }
}
