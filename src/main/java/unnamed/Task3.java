/*
 * A task that completes once, either with a result or as cancelled, and then runs its queued
 * continuations. call runs a Callable on a given executor through a TaskSource. continueWith
 * queues a listener while the task is pending, or schedules the continuation on defaultExecutor at
 * once. Every access to the state fields in this class holds lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class Task3 {

    public static final DepthLimitingExecutor defaultExecutor;
    public static final ExecutorService executor;

    public final Object lock = new Object();

    public boolean completed;
    public boolean cancelled;
    public Object result;
    public Exception error;
    public ArrayList continuations = new ArrayList();

    public static Task3 call(Callable callable, Executor executor) {
        TaskSource taskSource = new TaskSource();
        try {
            // If the executor rejects the work, the task fails with the exception wrapped in
            // CoroutineException instead of throwing to the caller.
            executor.execute(new CancellableCallableRunner(null, taskSource, callable));
        } catch (Exception e) {
            taskSource.setException(new CoroutineException(7, e));
        }
        return taskSource.task;
    }

    public final void continueWith(TaskContinuation continuation) {
        DepthLimitingExecutor executor = defaultExecutor;
        TaskSource taskSource = new TaskSource();
        boolean isCompleted;
        // Checking completion and queuing under one lock hold means no completion can slip in
        // between and leave the listener never run.
        synchronized (lock) {
            isCompleted = isCompleted();
            if (!isCompleted) {
                continuations.add(new ChainedTaskListener(taskSource, continuation, executor, 0));
            }
        }
        if (isCompleted) {
            try {
                // The task is already complete, so the continuation is scheduled outside the lock.
                executor.execute(new CancellableTaskRunnable(null, taskSource, continuation, this));
            } catch (Exception e) {
                taskSource.setException(new CoroutineException(7, e));
            }
        }
    }

    public final Object getResult() {
        synchronized (lock) {
            return result;
        }
    }

    public final boolean isCompleted() {
        synchronized (lock) {
            return completed;
        }
    }

    public final boolean isCancelled() {
        synchronized (lock) {
            return cancelled;
        }
    }

    public final boolean isFaulted() {
        synchronized (lock) {
            return getError() != null;
        }
    }

    public final Exception getError() {
        synchronized (lock) {
            return error;
        }
    }

    public final boolean trySetCancelled() {
        synchronized (lock) {
            // Only the first trySetCancelled or trySetResult call wins; later calls return false
            // and change nothing.
            if (completed) {
                return false;
            } else {
                completed = true;
                cancelled = true;
                // Wakes threads waiting on lock, then runs the continuations while still holding
                // it.
                lock.notifyAll();
                runContinuations();
                return true;
            }
        }
    }

    public final boolean trySetResult(Object obj) {
        synchronized (lock) {
            if (completed) {
                return false;
            } else {
                completed = true;
                result = obj;
                lock.notifyAll();
                runContinuations();
                return true;
            }
        }
    }

    public final void runContinuations() {
        synchronized (lock) {
            // A checked exception is wrapped in RuntimeException; any throw stops the remaining
            // continuations and leaves the list in place.
            for (ThenAction action : (ArrayList<ThenAction>) continuations) {
                try {
                    action.then(this);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e2) {
                    throw new RuntimeException(e2);
                }
            }
            // Cleared after running; continueWith checks completion first, so it never adds to the
            // null list.
            continuations = null;
        }
    }

    public Task3() {
    }

    public Task3(Boolean result) {
        trySetResult(result);
    }

    /**
     * Builds a task that is already cancelled, whatever the int value.
     */
    public Task3(int i) {
        trySetCancelled();
    }

    static {
        // Takes the executors from ExecutorHolder2 and builds tasks completed with null, TRUE and
        // FALSE, plus one cancelled task.
        ExecutorHolder2 executorHolder2 = ExecutorHolder2.INSTANCE;
        executor = executorHolder2.executor;
        defaultExecutor = executorHolder2.threadLocalHolder;
        ThreadExecutor pooledExecutor = ThreadPools.INSTANCE.pool;

        Task3 task0 = new Task3(null);
        Task3 task1 = new Task3(Boolean.TRUE);
        Task3 task2 = new Task3(Boolean.FALSE);
        Task3 newTask = new Task3(0);
    }
}
