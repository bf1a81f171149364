/*
 * Wraps a task for SerialExecutor: it runs the task and then, in a finally block, calls
 * scheduleNext, so the next queued task starts even if this one throws.
 */
package unnamed;

public final class SerialExecutorTask implements Runnable {
    final SerialExecutor mSerialExecutor;
    final Runnable mRunnable;

    public SerialExecutorTask(SerialExecutor mSerialExecutor, Runnable mRunnable) {
        this.mSerialExecutor = mSerialExecutor;
        this.mRunnable = mRunnable;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            this.mRunnable.run();
        } finally {
            this.mSerialExecutor.scheduleNext();
        }
    }
}
