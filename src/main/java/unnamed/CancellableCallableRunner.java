/*
 * Runs a Callable and settles a TaskSource with exactly one outcome: cancel, result or exception.
 * Before calling, it checks the optional token and cancels without running the callable when
 * token.a.c() is true. NBS pre/suf hooks bracket every path through run.
 */
package unnamed;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

public final class CancellableCallableRunner implements Runnable {
    final v01 cancellationToken;
    final Callable callable;
    final TaskSource taskSource;
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

    public CancellableCallableRunner(v01 cancellationToken, TaskSource taskSource, Callable callable) {
        this.cancellationToken = cancellationToken;
        this.taskSource = taskSource;
        this.callable = callable;
    }

    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        v01 token = cancellationToken;
        // A null token skips the cancellation check entirely.
        if (token != null && token.a.c()) {
            this.taskSource.cancel();
            // The early return must also call sufRunMethod to pair with preRunMethod.
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }

        try {
            final Object result = this.callable.call();
            this.taskSource.setResult(result);
        } catch (final CancellationException ignored) {
            this.taskSource.cancel();
        } catch (final Exception ex) {
            this.taskSource.setException(ex);
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
