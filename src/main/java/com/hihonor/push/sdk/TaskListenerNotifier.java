/*
 * Runnable posted by ExecutorTaskDispatcher that, on the dispatcher's executor, hands the finished
 * Task to the dispatcher's current listener.
 */
package com.hihonor.push.sdk;

public class TaskListenerNotifier implements Runnable {
    public final ExecutorTaskDispatcher owner;
    public final Task task;

    public TaskListenerNotifier(ExecutorTaskDispatcher owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        // The listener is read under the dispatcher's lock, so a listener that is null at run time
        // gets no call.
        synchronized (owner.lock) {
            TaskListener listener = owner.listener;
            if (listener != null) {
                listener.onComplete(task);
            }
        }
    }
}
