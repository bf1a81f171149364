/*
 * Task completion handler that moves listener notification onto a chosen Executor. The
 * TaskListener then runs there, not on the thread completing the Task, which still holds the
 * Task's lock.
 */
package com.hihonor.push.sdk;

import java.util.concurrent.Executor;

public final class ExecutorTaskDispatcher<TResult> implements TaskCompleteHandler<TResult> {
    public final Object lock = new Object();
    public TaskListener<TResult> listener;
    public Executor executor;

    public ExecutorTaskDispatcher(Executor executor, TaskListener<TResult> listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onComplete(Task task) {
        executor.execute(new TaskListenerNotifier(this, task));
    }
}
