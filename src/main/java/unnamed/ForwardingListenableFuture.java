/*
 * Forwards the Future and ListenableFuture methods to the delegate field of
 * ListenableScheduledFuture, reached by casting this, so every concrete instance must be a
 * ListenableScheduledFuture or each call fails with ClassCastException. The public methods go
 * through the delegate helper methods, while addListener reads the delegate directly. Blocking,
 * timeout and interruption behaviour are whatever the delegate's own methods do.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class ForwardingListenableFuture extends CurveBase implements ListenableFuture, Future {
    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return delegateGet();
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        // The timeout and unit pass through unchanged, so any TimeoutException comes from the
        // delegate.
        return delegateGetTimed(j, timeUnit);
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        ((ListenableScheduledFuture) this).delegate.addListener(runnable, executor);
    }

    @Override
    public final boolean isCancelled() {
        return delegateIsCancelled();
    }

    @Override
    public final boolean isDone() {
        return delegateIsDone();
    }

    public final boolean delegateCancel(boolean z) {
        // Passes the interrupt flag straight to the delegate's cancel and returns its answer.
        return ((ListenableScheduledFuture) this).delegate.cancel(z);
    }

    public final Object delegateGet() throws InterruptedException, ExecutionException {
        return ((ListenableScheduledFuture) this).delegate.get();
    }

    public final Object delegateGetTimed(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return ((ListenableScheduledFuture) this).delegate.get(j, timeUnit);
    }

    public final boolean delegateIsCancelled() {
        return ((ListenableScheduledFuture) this).delegate.isCancelled();
    }

    public final boolean delegateIsDone() {
        return ((ListenableScheduledFuture) this).delegate.isDone();
    }

    public ForwardingListenableFuture(int i) {
        super(i);
    }
}
