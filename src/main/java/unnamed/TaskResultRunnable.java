/*
 * Runnable that, while holding the owner's lock, passes the finished task's exception to the
 * listener's scheduler; nothing happens when no listener is set.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TaskResultRunnable implements Runnable {
    final TaskOwner source;
    final TaskResult task;

    public TaskResultRunnable(TaskOwner taskOwner, TaskResult taskResult) {
        this.source = taskOwner;
        this.task = taskResult;
    }

    @Override // java.lang.Runnable
    public final void run() {
        synchronized (this.source.lock) {
            TaskListener taskListener = this.source.listener;
            if (taskListener != null) {
                Exception exception = this.task.getException();
                // The task must have failed, because a null exception throws here; the listener
                // must also be an ExecutorTaskDispatcher for the cast below.
                Intrinsics.checkNotNull(exception);
                ((ExecutorTaskDispatcher) taskListener).scheduler.setException(exception);
            }
        }
    }
}
