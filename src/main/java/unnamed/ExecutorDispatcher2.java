/*
 * Turns a plain Executor into a coroutine dispatcher that can also run delays. dispatch hands each
 * block to the executor. If the executor rejects it, the context's job is cancelled and the block
 * is sent to IoDispatcher instead. The delay methods schedule on the executor only when it is a
 * ScheduledExecutorService. Otherwise, or when that scheduling is rejected, they hand off to
 * FallbackDelayExecutor. close shuts the executor down only if it is an ExecutorService.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorDispatcher2 extends CloseableContextKey implements DelayScheduler {
    public final Executor executor;

    public ExecutorDispatcher2(Executor executor) {
        this.executor = executor;
        Executor it = this.executor;
        // Scheduled tasks can be cancelled through the returned handles, and this policy takes
        // them out of the queue at once instead of leaving them until their delay runs out.
        if (it instanceof ScheduledThreadPoolExecutor) {
            ((ScheduledThreadPoolExecutor) it).setRemoveOnCancelPolicy(true);
        }
    }

    @Override
    public final void close() {
        Executor executor = this.executor;
        // A bare Executor has no lifecycle, so close does nothing for it.
        ExecutorService executorService = executor instanceof ExecutorService ? (ExecutorService) executor : null;
        if (executorService != null) {
            executorService.shutdown();
        }
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        try {
            Executor executor = this.executor;
            executor.execute(block);
        } catch (RejectedExecutionException e) {
            Throwable th = e;
            // The job gets a CancellationException whose cause is the rejection, so anything
            // waiting on it sees why it stopped.
            CancellationException cancellationException = new CancellationException("The task was rejected");
            cancellationException.initCause(th);
            CoroutineJob coroutineJobJob = (CoroutineJob) context.get(Logger5.jobKey);
            if (coroutineJobJob != null) {
                coroutineJobJob.cancel(cancellationException);
            }
            TaskDispatcher dispatcher = CommonConstants.defaultSpec;
            // The rejected block still runs, on the shared fallback dispatcher
            IoDispatcher.INSTANCE.dispatch(context, block);
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Equality goes by the identity of the wrapped executor, so two wrappers around the same
        // executor are equal; hashCode uses identityHashCode to match.
        return (other instanceof ExecutorDispatcher2) && ((ExecutorDispatcher2) other).executor == this.executor;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.executor);
    }

    @Override
    public final String toString() {
        return this.executor.toString();
    }

    @Override
    public final Disposable invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        Executor executor = this.executor;
        ScheduledExecutorService scheduledExecutorService = executor instanceof ScheduledExecutorService ? (ScheduledExecutorService) executor : null;
        // scheduleBlock returns null when the scheduler rejects the task, so a rejected schedule
        // also falls through to FallbackDelayExecutor, after the job has been cancelled.
        ScheduledFuture<?> scheduledFuture = scheduledExecutorService != null ? scheduleBlock(block, timeMillis, scheduledExecutorService, context) : null;
        return scheduledFuture != null ? new FutureDisposableHandle(scheduledFuture) : FallbackDelayExecutor.INSTANCE.invokeOnTimeout(timeMillis, block, context);
    }

    @Override
    public final void scheduleResumeAfterDelay(long j, SuspendedContinuation cancellableContinuation) {
        Executor executor = this.executor;
        ScheduledFuture<?> scheduledFutureScheduleBlock = null;
        ScheduledExecutorService scheduledExecutorService = executor instanceof ScheduledExecutorService ? (ScheduledExecutorService) executor : null;
        if (scheduledExecutorService != null) {
            // The task given to the scheduler is built from this dispatcher and the continuation,
            // and it is scheduled under the continuation's own context.
            scheduledFutureScheduleBlock = scheduleBlock(new DelayedResumeRunnable(this, cancellableContinuation), j, scheduledExecutorService, cancellableContinuation.getContext());
        }
        if (scheduledFutureScheduleBlock != null) {
            // The scheduled future is tied to the continuation through a cancel handler; only a
            // null future, meaning no scheduler or a rejection, uses the fallback.
            ContinuationSupport.registerCancelHandler(cancellableContinuation, new CancelHandlerImpl(scheduledFutureScheduleBlock, 0));
        } else {
            FallbackDelayExecutor.INSTANCE.scheduleResumeAfterDelay(j, cancellableContinuation);
        }
    }

    /**
     * The delay is read as milliseconds. On rejection it cancels the context's job and returns
     * null, which callers treat as "use the fallback".
     */
    private final ScheduledFuture<?> scheduleBlock(Runnable block, long timeMillis, ScheduledExecutorService scheduler, CoroutineContext context) {
        try {
            return scheduler.schedule(block, timeMillis, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            Throwable th = e;
            CancellationException cancellationException = new CancellationException("The task was rejected");
            cancellationException.initCause(th);
            CoroutineJob coroutineJobJob = (CoroutineJob) context.get(Logger5.jobKey);
            if (coroutineJobJob != null) {
                coroutineJobJob.cancel(cancellationException);
            }
            return null;
        }
    }
}
