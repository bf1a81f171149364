/*
 * Delivers a completed future's outcome to a callback: onSuccess with the value, or otherwise
 * onFailure with the failure cause.
 */
package unnamed;

import com.google.common.base.MoreObjects;
import com.google.common.util.concurrent.Futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class CallbackRunnable implements Runnable {
    final ResultCallback16 callback;
    final Future<Object> future;

    public CallbackRunnable(Future<Object> future, ResultCallback16 resultCallback16) {
        this.future = future;
        this.callback = resultCallback16;
    }

    @Override
    public final void run() {
        Throwable thRequireNonNull;
        Future<Object> future = this.future;
        // The fast path reads the failure directly from futures that expose it, which skips the
        // exception wrapping done by getDone.
        if ((future instanceof AbstractFailureSource) && (thRequireNonNull = ((AbstractFailureSource) future).tryInternalFastPathGetFailure()) != null) {
            this.callback.onFailure(thRequireNonNull);
            return;
        }
        Object done;
        try {
            // Futures.getDone throws IllegalStateException if the future is not done, so this must
            // run only after completion. That exception, like a cancellation, reaches onFailure
            // through the RuntimeException branch.
            done = Futures.getDone(this.future);
        } catch (ExecutionException e) {
            // The ExecutionException is unwrapped so the callback receives the original cause.
            this.callback.onFailure(e.getCause());
            return;
        } catch (RuntimeException | Error e2) {
            this.callback.onFailure(e2);
            return;
        }
        this.callback.onSuccess(done);
    }

    public final String toString() {
        String simpleName = getClass().getSimpleName();
        MoreObjects.ToStringHelper toStringHelper = MoreObjects.toStringHelper(simpleName);
        ResultCallback16 resultCallback16 = this.callback;
        toStringHelper.addValue(resultCallback16);
        return toStringHelper.toString();
    }
}
