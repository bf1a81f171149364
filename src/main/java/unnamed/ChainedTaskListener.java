/*
 * Continuation that, once the given task finishes, wraps it with the task source and the next
 * continuation in a runnable and hands that runnable to the executor. Kind 0 chooses
 * CancellableTaskRunnable and any other value SuccessTaskRunnable. The then method itself always
 * returns null, and the outcome reaches callers through the task source.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ChainedTaskListener implements TaskContinuation {
    public final int kind;
    public final TaskSource completer;
    public final TaskContinuation next;
    public final Executor executor;
    public final CancellationToken callback;

    public ChainedTaskListener(TaskSource taskSource, TaskContinuation continuation, DepthLimitingExecutor taskCreationFunction, int i) {
        this.kind = i;
        this.completer = taskSource;
        this.next = continuation;
        this.executor = taskCreationFunction;
        // This constructor sets no cancellation token, so the runnables receive null.
        this.callback = null;
    }

    @Override
    public final Object then(Task3 task3) {
        switch (this.kind) {
            case 0:
                try {
                    this.executor.execute(new CancellableTaskRunnable(this.callback, this.completer, this.next, task3));
                } catch (Exception e) {
                    this.completer.setException(new CoroutineException(7, e));
                }
                return null;
            default:
                try {
                    this.executor.execute(new SuccessTaskRunnable(this.callback, this.completer, this.next, task3));
                } catch (Exception e2) {
                    this.completer.setException(new CoroutineException(7, e2));
                }
                return null;
        }
    }
}
