/*
 * ListenableFuture whose value, listeners and completion come from an inner FutureDelegate, while
 * it keeps only a weak link to the completer that feeds it. The get, addListener, isDone and
 * toString methods forward to the delegate.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class WeakListenableFuture implements ListenableFuture {
    public final FutureDelegate delegate = new FutureDelegate(this);
    public final WeakReference owner;

    @Override
    public final Object get() throws InterruptedException {
        return this.delegate.get();
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        return this.delegate.get(j, timeUnit);
    }

    public WeakListenableFuture(CallbackToFutureAdapter.Completer completer) {
        this.owner = new WeakReference(completer);
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    /**
     * Cancels the delegate first. Only if that succeeds and the completer is still reachable are
     * the completer's tag and future cleared and its cancellationFuture set, so a failed cancel or
     * a collected completer leaves nothing else changed.
     */
    @Override
    public final boolean cancel(boolean z) {
        CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) this.owner.get();
        boolean cancel = this.delegate.cancel(z);
        if (cancel && completer != null) {
            completer.tag = null;
            completer.future = null;
            completer.cancellationFuture.set(null);
        }
        return cancel;
    }

    @Override
    public final boolean isCancelled() {
        // Cancelled means the delegate holds a CancelledValue, not merely that it is done.
        return this.delegate.value instanceof CancelledValue;
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }
}
