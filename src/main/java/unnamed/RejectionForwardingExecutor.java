/*
 * Runs each task on the delegate; if the delegate throws RejectedExecutionException, the task does
 * not run and the exception is set on the future instead of reaching the caller.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class RejectionForwardingExecutor implements Executor {
    public final Executor delegate;
    public final BaseFuture future;

    public RejectionForwardingExecutor(Executor executor, TaskFuture future) {
        this.delegate = executor;
        this.future = future;
    }

    @Override
    public final void execute(Runnable runnable) {
        try {
            this.delegate.execute(runnable);
        } catch (RejectedExecutionException e) {
            this.future.setException(e);
        }
    }
}
