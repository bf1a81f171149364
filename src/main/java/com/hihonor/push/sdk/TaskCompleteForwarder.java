/*
 * Completion handler that passes a finished Task straight to a TaskListener on the completing
 * thread, under its own lock. await uses it to hand completion to a BlockingTaskListener.
 */
package com.hihonor.push.sdk;

public final class TaskCompleteForwarder<TResult> implements TaskCompleteHandler<TResult> {
    public final Object lock = new Object();
    public TaskListener<TResult> listener;

    public TaskCompleteForwarder(TaskListener<TResult> taskListener) {
        this.listener = taskListener;
    }

    @Override
    public final void onComplete(Task task) {
        synchronized (lock) {
            TaskListener<TResult> current = this.listener;
            // A null listener makes completion a no-op.
            if (current != null) {
                current.onComplete(task);
            }
        }
    }
}
