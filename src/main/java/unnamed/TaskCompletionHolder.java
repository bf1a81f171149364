/*
 * Owns one Task2 and fails it with an exception under the task's lock. Only the first completion
 * wins, and later calls return quietly.
 */
package unnamed;

public final class TaskCompletionHolder {
    public final Task2 taskSource = new Task2();

    public final void setException(Exception exception) {
        Task2 task2 = this.taskSource;
        task2.getClass();
        if (exception != null) {
            synchronized (task2.lock) {
                if (task2.completed) {
                    return;
                }
                task2.completed = true;
                task2.exception = exception;
            }
            task2.notifyIfComplete();
            return;
        }
        // A null exception is rejected with a NullPointerException.
        throw new NullPointerException("Exception must not be null");
    }
}
