/*
 * On a completed PendingTask, posts a ReleaseTask for this listener to the executor unless no
 * callback is set.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorEventListener implements TaskListener {

    public final Executor executor;
    public final ExecutorTaskDispatcher callback;
    public final Object lock = new Object();

    public ExecutorEventListener(ThreadExecutor executor, ExecutorTaskDispatcher callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public void onResult(PendingTask task) {
        PendingTaskImpl completedTask = (PendingTaskImpl) task;
        // Tasks that are not completed are ignored and nothing is posted.
        if (completedTask.completed) {
            // The callback check runs under lock, and the release work itself runs on the
            // executor, not on the calling thread.
            synchronized (lock) {
                if (callback == null) {
                    return;
                }
            }
            executor.execute(new ReleaseTask(this));
        }
    }
}
