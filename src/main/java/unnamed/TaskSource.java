package unnamed;

/**
 * Completion handle for a task; each set method throws if the task has already been completed.
 */
public final class TaskSource {
    public final oy8 task = new oy8();

    public final void cancel() {
        if (!this.task.i()) {
            throw new IllegalStateException("Cannot cancel a completed task.");
        }
    }

    public final void setException(Exception exc) {
        if (!trySetException(exc)) {
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }

    public final void setResult(Object obj) {
        if (!this.task.j(obj)) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
    }

    public final boolean trySetException(Exception exc) {
        boolean z;
        oy8 task = this.task;
        // Checking and setting the completed flag under the task's lock means only the first
        // completion wins, even across threads.
        synchronized (task.a) {
            if (task.b) {
                z = false;
            } else {
                task.b = true;
                task.e = exc;
                // Wakes threads blocked waiting on the lock before listeners are dispatched.
                task.a.notifyAll();
                task.h();
                z = true;
            }
        }
        return z;
    }
}
