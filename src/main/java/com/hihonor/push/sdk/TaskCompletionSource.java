/*
 * Producer side of a Task. The first call to setResult or setException completes it, wakes threads
 * waiting on its lock and runs its registered handlers; any later call is ignored.
 */
package com.hihonor.push.sdk;

public class TaskCompletionSource<TResult> {
    public final Task task = new Task();

    public void setException(Exception exception) {
        Task task = this.task;
        synchronized (task.lock) {
            if (!task.done) {
                task.done = true;
                task.exception = exception;
                // notifyListeners enters the same lock again on this thread, which Java monitors
                // allow.
                task.lock.notifyAll();
                task.notifyListeners();
            }
        }
    }

    public void setResult(final TResult result) {
        Task task = this.task;
        synchronized (task.lock) {
            if (!task.done) {
                task.done = true;
                task.result = result;
                task.lock.notifyAll();
                task.notifyListeners();
            }
        }
    }
}
