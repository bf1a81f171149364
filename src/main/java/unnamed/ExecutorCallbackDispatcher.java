/*
 * Forwards successful task results to a listener by posting a ResultDispatchTask on the given
 * executor; failed results are dropped.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorCallbackDispatcher implements ResultCallback7 {
    public final Executor executor;
    public final Observer2 listener;
    public final Object lock = new Object();

    public ExecutorCallbackDispatcher(ThreadExecutor threadExecutor, ExecutorTaskDispatcher executorTaskDispatcher) {
        this.executor = threadExecutor;
        this.listener = executorTaskDispatcher;
    }

    @Override
    public final void onResult(ResultTask resultTask) {
        if (resultTask.isSuccessful()) {
            // The listener check runs under the lock, but the dispatch is posted only after the
            // lock is released, so no executor work is queued while holding it.
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new ResultDispatchTask(this, resultTask));
        }
    }
}
