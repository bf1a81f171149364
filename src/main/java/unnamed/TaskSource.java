/*
 * Producer side of one Task3. The set methods throw IllegalStateException when the task is already
 * complete. The try methods return false and keep the first outcome.
 */
package unnamed;

public final class TaskSource {
    public final Task3 task = new Task3();

    public final void cancel() {
        if (!this.task.trySetCancelled()) {
            throw new IllegalStateException("Cannot cancel a completed task.");
        }
    }

    public final void setException(Exception exc) {
        if (!trySetException(exc)) {
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }

    public final void setResult(Object obj) {
        if (!this.task.trySetResult(obj)) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
    }

    /**
     * Under the task lock, the first completion marks the task done, stores the error, wakes
     * threads waiting on the lock and runs continuations while still holding the lock. A later
     * call returns false and leaves the state unchanged.
     */
    public final boolean trySetException(Exception exc) {
        boolean z;
        Task3 task = this.task;
        synchronized (task.lock) {
            if (task.completed) {
                z = false;
            } else {
                task.completed = true;
                task.error = exc;
                task.lock.notifyAll();
                task.runContinuations();
                z = true;
            }
        }
        return z;
    }
}
