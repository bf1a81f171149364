/*
 * Runs work on a given executor for a CombinedResultFuture and routes the outcome into that
 * future: success goes to the subclass's setValue, failure to the owner's setException or cancel.
 * Both outcome paths clear owner.task first.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public abstract class ExecutorListenerTask extends InterruptibleWorkItem {

    final CombinedResultFuture owner;
    private final Executor listenerExecutor;

    public ExecutorListenerTask(
            CombinedResultFuture owner, Executor executor) {
        this.owner = owner;
        // Fails fast on a null executor.
        executor.getClass();
        this.listenerExecutor = executor;
    }

    /**
     * Checks if the owning future has completed.
     */
    @Override
    public final boolean isDone() {
        return owner.isDone();
    }

    /**
     * Submits the task to the listener executor.
     */
    public final void execute() {
        try {
            // A rejecting executor does not throw to the caller; the rejection becomes the owner's
            // failure.
            listenerExecutor.execute(this);
        } catch (RejectedExecutionException e) {
            owner.setException(e);
        }
    }

    @Override
    public final void afterRanInterruptiblySuccess(Object result) {
        owner.task = null;
        setValue(result);
    }

    @Override
    public final void afterRanInterruptiblyFailure(Throwable error) {
        owner.task = null;
        // An ExecutionException is unwrapped so the owner fails with its cause; a cancellation
        // cancels the owner with argument false instead of failing it.
        if (error instanceof ExecutionException) {
            owner.setException(((ExecutionException) error).getCause());
        } else if (error instanceof CancellationException) {
            owner.cancel(false);
        } else {
            owner.setException(error);
        }
    }

    public abstract void setValue(Object value);
}
