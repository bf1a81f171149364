/*
 * Runs one continuation step for a task. It checks an optional cancellation token, passes the task
 * to a ThenAction, and completes a TaskSource with the outcome. A normal result goes to setResult,
 * a CancellationException to cancel, and any other Exception to setException. NBS instrumentation
 * brackets each run with pre and suf calls.
 */
package unnamed;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.concurrent.CancellationException;

public final class CancellableTaskRunnable implements Runnable {
    final CancellationToken cancellationToken;
    final TaskSource taskSource;
    final ThenAction thenAction;
    final Task task;

    public transient NBSRunnableInspect nbsHandler;

    public CancellableTaskRunnable(CancellationToken cts, TaskSource tcs, ThenAction thenAction, Task task) {
        this.nbsHandler = new NBSRunnableInspect();
        this.cancellationToken = cts;
        this.taskSource = tcs;
        this.thenAction = thenAction;
        this.task = task;
    }

    @Override // java.lang.Runnable
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // A null token means the step cannot be cancelled ahead of time; a cancelled token skips
        // thenAction entirely and cancels the source instead.
        if (this.cancellationToken != null && this.cancellationToken.state.isCancelled()) {
            this.taskSource.cancel();
            // The early return needs its own sufRunMethod so every preRunMethod stays paired.
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }
        try {
            this.taskSource.setResult(this.thenAction.then(this.task));
        } catch (CancellationException unused) {
            this.taskSource.cancel();
        } catch (Exception e) {
            this.taskSource.setException(e);
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
