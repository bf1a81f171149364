/*
 * Runs a Callable that yields a ResultWrapper2, either in the constructor on the calling thread or
 * on a shared cached pool through ResultFutureTask, and stores the outcome exactly once. Storing
 * it posts a DispatchRunnable with code 16 to the main looper. A listener added after the result
 * exists is called at once on the adding thread if the matching value or throwable is present, and
 * it is kept in its insertion-ordered set either way.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ListenableTask {
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    public final LinkedHashSet successListeners = new LinkedHashSet<>(1);
    public final LinkedHashSet failureListeners = new LinkedHashSet<>(1);

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Volatile so that a result set on a pool thread is visible to other threads; null means not
     * finished.
     */
    public volatile ResultWrapper2 result = null;

    /**
     * Runs the callable on the calling thread when runSync is set, otherwise on the shared executor.
     */
    public ListenableTask(Callable callable, boolean runSync) {
        super();
        if (runSync) {
            try {
                // A failure thrown by the callable, or a ClassCastException from a wrong return
                // type, is stored as a failure result instead of escaping the constructor.
                setResult((ResultWrapper2) callable.call());
            } catch (Throwable t) {
                setResult(new ResultWrapper2(t));
            }
        } else {
            ListenableTask.EXECUTOR.execute(new ResultFutureTask(this, callable));
        }
    }

    public final synchronized void addFailureListener(ResultListener listener) {
        ResultWrapper2 it = result;
        if (it != null) {
            Throwable throwable = it.throwable;
            if (throwable != null) {
                listener.onResult(throwable);
            }
        }

        failureListeners.add(listener);
    }

    public final synchronized void addSuccessListener(ResultListener listener) {
        ResultWrapper2 it = result;
        if (it != null) {
            Object value = it.value;
            if (value != null) {
                listener.onResult(value);
            }
        }

        successListeners.add(listener);
    }

    public final void setResult(ResultWrapper2 result) {
        if (this.result != null) {
            throw new IllegalStateException("A task may only be set once.");
        } else {
            this.result = result;
            Handler handler = this.mainHandler;
            final int what = 16;
            handler.post(new DispatchRunnable(this, what));
        }
    }
}
