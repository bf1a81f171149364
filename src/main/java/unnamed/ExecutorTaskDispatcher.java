/*
 * Receives a task result and hands every one, successful or not, to the main-thread executor
 * wrapped in a TaskContinuationRunnable, which gets this dispatcher and the result.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorTaskDispatcher implements Observer2, TaskListener, ResultCallback7 {
    public final Executor executor;
    public final Source source;
    public final Task2 scheduler;

    public ExecutorTaskDispatcher(MainThreadExecutor mainThreadExecutor, Source source, Task2 task) {
        this.executor = mainThreadExecutor;
        this.source = source;
        this.scheduler = task;
    }

    @Override
    public final void onResult(ResultTask resultTask) {
        this.executor.execute(new TaskContinuationRunnable(this, resultTask));
    }
}
