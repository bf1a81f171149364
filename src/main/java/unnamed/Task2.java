/*
 * Acts as a Play Services Task that holds one outcome, shared under a single lock. setException
 * completes it once, and every add-listener call wraps its callback to run on an executor and
 * queues it. notifyIfComplete then drains that queue once the task is complete, so a listener
 * added before or after completion runs once. Success callbacks fire when there is no exception
 * and failure callbacks fire when there is one, while getResult throws until the task completes.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * The app's own task: completed once, with a result or an exception, under its lock; listeners
 * added before or after completion each hear of it once.
 */
public class Task2 extends Task<Object> {
    /**
     * Guards completed, exception, result and the listener list; every read and write of these
     * goes through it.
     */
    public final Object lock = new Object();
    public boolean completed;
    public boolean cached;
    public Object result;
    public Exception exception;
    public final List<OnCompleteListener<Object>> listeners = new ArrayList<>();

    /**
     * The first call wins; once completed, later calls return without replacing the stored
     * exception. Listeners are notified after the lock is released.
     */
    public final void setException(Exception e) {
        synchronized (lock) {
            if (completed) {
                return;
            }
            completed = true;
            exception = e;
        }
        notifyIfComplete();
    }

    /** Hands a completed task to every listener waiting on it; does nothing before completion. */
    public final void notifyIfComplete() {
        // The queue is copied and cleared under the lock, so each queued listener is taken by one
        // drain only; callbacks run outside the lock.
        List<OnCompleteListener<Object>> waiting;
        synchronized (lock) {
            if (!completed) {
                return;
            }
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnCompleteListener<Object> listener : waiting) {
            listener.onComplete(this);
        }
    }

    /**
     * The trailing notifyIfComplete makes a late listener fire at once: added after setException,
     * it is queued and then dispatched to its executor right away.
     */
    private Task2 listen(Executor executor, OnCompleteListener<Object> listener) {
        synchronized (lock) {
            listeners.add(task -> executor.execute(() -> listener.onComplete(task)));
        }
        notifyIfComplete();
        return this;
    }

    @Override
    public Task<Object> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public Task<Object> addOnFailureListener(Activity activity, OnFailureListener listener) {
        return addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public Task<Object> addOnFailureListener(Executor executor, OnFailureListener listener) {
        // A task with no exception skips this callback.
        return listen(executor, task -> {
            if (task.getException() != null) {
                listener.onFailure(task.getException());
            }
        });
    }

    @Override
    public Task<Object> addOnSuccessListener(OnSuccessListener<? super Object> listener) {
        return addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public Task<Object> addOnSuccessListener(Activity activity, OnSuccessListener<? super Object> listener) {
        return addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public Task<Object> addOnSuccessListener(Executor executor, OnSuccessListener<? super Object> listener) {
        return listen(executor, task -> {
            // Checking isSuccessful first keeps a failed task from reaching getResult, which would
            // throw RuntimeExecutionException.
            if (task.isSuccessful()) {
                listener.onSuccess(task.getResult());
            }
        });
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public Object getResult() {
        synchronized (lock) {
            if (!completed) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    /**
     * An exception of the requested type is thrown as itself; others fall through to getResult and
     * are wrapped, for example an IOException asked for as IOException is rethrown directly.
     */
    @Override
    public <X extends Throwable> Object getResult(Class<X> type) throws X {
        synchronized (lock) {
            if (type.isInstance(exception)) {
                throw type.cast(exception);
            }
        }
        return getResult();
    }

    @Override
    public boolean isCanceled() {
        // The task has no cancel state, so this is false in every case.
        return false;
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return completed;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return completed && exception == null;
        }
    }
}
