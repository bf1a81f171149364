/*
 * Runs a continuation on a task and forwards the outcome to the dispatcher's taskCompletion. A
 * thrown exception or a null result fails the completion at once. Otherwise, the task the
 * continuation returns gets three listeners on the default executor, each tied back to the same
 * dispatcher.
 */
package unnamed;

public final class TaskContinuationRunnable implements Runnable {
    final ExecutorTaskDispatcher completionSource;
    final Task2 task;

    public TaskContinuationRunnable(ExecutorTaskDispatcher executorTaskDispatcher, Task2 task) {
        this.completionSource = executorTaskDispatcher;
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Task2 then;
        try {
            // A WrappedRuntimeException is unwrapped when its cause is an Exception, so the
            // completion sees the original failure; a null or non-Exception cause leaves the
            // wrapper itself. Errors are not caught and leave run.
            then = this.completionSource.continuation.then(this.task);
        } catch (WrappedRuntimeException e) {
            if (e.getCause() instanceof Exception) {
                this.completionSource.taskCompletion.setException((Exception) e.getCause());
                return;
            }
            this.completionSource.taskCompletion.setException(e);
            return;
        } catch (Exception e2) {
            this.completionSource.taskCompletion.setException(e2);
            return;
        }
        if (then == null) {
            this.completionSource.taskCompletion.setException(new NullPointerException("Continuation returned null"));
            return;
        }
        ExecutorTaskDispatcher executorTaskDispatcher = this.completionSource;
        ThreadExecutor threadExecutor = TaskExecutorPool.defaultExecutor;
        // The returned task must be a TaskImpl; any other Task2 fails here with
        // ClassCastException, outside the try.
        TaskImpl taskImpl = (TaskImpl) then;
        ExecutorCallbackDispatcher executorCallbackDispatcher = new ExecutorCallbackDispatcher(threadExecutor, executorTaskDispatcher);
        ListenerQueue listenerQueue = taskImpl.listenerQueue;
        listenerQueue.add(executorCallbackDispatcher);
        taskImpl.notifyListeners();
        ExecutorTaskDispatcher executorTaskDispatcher2 = this.completionSource;
        listenerQueue.add(new FailureCallbackDispatcher(threadExecutor, executorTaskDispatcher2));
        taskImpl.notifyListeners();
        ExecutorTaskDispatcher executorTaskDispatcher3 = this.completionSource;
        listenerQueue.add(new ExecutorEventListener(threadExecutor, executorTaskDispatcher3));
        taskImpl.notifyListeners();
    }
}
