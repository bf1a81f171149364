/*
 * Takes a ResultTask and, unless no listener is set, wraps it in a DispatchTask and hands it to
 * the executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class CallbackDispatcher2 implements ResultCallback7 {
    public final Executor executor;
    public final CompletionCallback listener;
    public final Object lock = new Object();

    public CallbackDispatcher2(MainThreadExecutor mainThreadExecutor, CompletionCallback completionCallback) {
        this.executor = mainThreadExecutor;
        this.listener = completionCallback;
    }

    @Override
    public final void onResult(ResultTask resultTask) {
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        // The lock is released before the executor is called.
        this.executor.execute(new DispatchTask(this, resultTask));
    }
}
