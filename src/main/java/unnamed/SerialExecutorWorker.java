/*
 * Drains a SerialExecutor's task queue on the current thread. It runs its current task, then keeps
 * polling the executor for the next one until none is left. A task's exception goes to the
 * coroutine exception handler, so one failure does not stop the loop.
 */
package unnamed;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.coroutines.EmptyCoroutineContext;

public final class SerialExecutorWorker implements Runnable {
    private Runnable currentTask;
    final SerialExecutor executor;

    public SerialExecutorWorker(SerialExecutor serialExecutor, Runnable runnable) {
        this.executor = serialExecutor;
        this.currentTask = runnable;
    }

    @Override // java.lang.Runnable
    public void run() {
        int i = 0;
        while (true) {
            try {
                this.currentTask.run();
            } catch (Throwable th) {
                CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, th);
            }
            SerialExecutor serialExecutor = this.executor;
            AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = SerialExecutor.updater;
            Runnable runnablePollTask = serialExecutor.pollTask();
            // An empty queue ends this worker's run.
            if (runnablePollTask == null) {
                return;
            }
            this.currentTask = runnablePollTask;
            // Counts tasks run in this turn. From 16 on, the dispatcher is asked on every further
            // task; if it wants a dispatch, the worker re-dispatches itself with the next task
            // already stored and returns.
            i++;
            // After 16 tasks in a row, hand the thread back if the dispatcher wants it
            if (i >= 16) {
                SerialExecutor serialExecutor2 = this.executor;
                if (serialExecutor2.dispatcher.isDispatchNeeded(serialExecutor2)) {
                    SerialExecutor serialExecutor3 = this.executor;
                    serialExecutor3.dispatcher.dispatch(serialExecutor3, this);
                    return;
                }
            }
        }
    }
}
