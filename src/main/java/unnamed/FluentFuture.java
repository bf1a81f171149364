/*
 * Guava AbstractFuture subclass that adds chainable steps: adopting any ListenableFuture,
 * attaching a result callback, recovering from a chosen exception type, transforming the value,
 * and bounding the wait with a timeout. Each chaining method hands this future to a factory or
 * wrapper and returns the resulting FluentFuture. Callbacks and transforms run on the Executor the
 * caller passes.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.base.Function;
import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class FluentFuture extends AbstractFuture {
    /**
     * Returns the argument itself when it is already a FluentFuture, so no extra layer is added;
     * any other ListenableFuture is wrapped in a DelegatingFluentFuture.
     */
    public static <V> FluentFuture from(ListenableFuture listenableFuture) {
        return listenableFuture instanceof FluentFuture ? (FluentFuture) listenableFuture : new DelegatingFluentFuture(listenableFuture);
    }

    @Deprecated
    public static <V> FluentFuture from(FluentFuture fluentFuture) {
        Objects.requireNonNull(fluentFuture);
        return fluentFuture;
    }

    public final void addCallback(ResultCallback16 resultCallback16, Executor executor) {
        // The callback must be non-null; a CallbackListener pairing it with this future runs on
        // the executor once this future completes.
        Objects.requireNonNull(resultCallback16);
        addListener(new CallbackListener(this, resultCallback16), executor);
    }

    public final <X extends Throwable> FluentFuture catching(Class<X> cls, Function keyFunction, Executor executor) {
        // The cast requires CatchingFuture.create to return a FluentFuture; the same holds for the
        // three methods below and their factories.
        return (FluentFuture) CatchingFuture.create(this, cls, keyFunction, executor);
    }

    public final <X extends Throwable> FluentFuture catchingAsync(Class<X> cls, AsyncFunction asyncTransformer, Executor executor) {
        return (FluentFuture) CatchingFuture.create(this, cls, asyncTransformer, executor);
    }

    public final <T> FluentFuture transform(Function keyFunction, Executor executor) {
        return (FluentFuture) TransformFuture.create(this, keyFunction, executor);
    }

    public final <T> FluentFuture transformAsync(AsyncFunction asyncTransformer, Executor executor) {
        return (FluentFuture) TransformFuture.create(this, asyncTransformer, executor);
    }

    public final FluentFuture withTimeout(long j, TimeUnit timeUnit, ScheduledExecutorService scheduledExecutorService) {
        FluentFuture futureWithTimeout = this;
        // A future that is already done is returned as is and no timer is scheduled; otherwise a
        // TimeoutWrapper delegating to this future is returned.
        if (!futureWithTimeout.isDone()) {
            TimeoutWrapper timeoutFuture = new TimeoutWrapper();
            timeoutFuture.delegate = this;
            TimeoutTask runnable = new TimeoutTask(timeoutFuture);
            // The ScheduledFuture is stored in the wrapper before the listener is added, because
            // an inline listener may run at once if this future has finished in the meantime.
            timeoutFuture.timer = scheduledExecutorService.schedule(runnable, j, timeUnit);
            // The same TimeoutTask is both scheduled after j units of timeUnit and registered
            // here, so it is triggered by the timer and by this future's completion.
            futureWithTimeout.addListener(runnable, InlineExecutor.INSTANCE);
            futureWithTimeout = timeoutFuture;
        }
        return futureWithTimeout;
    }
}
