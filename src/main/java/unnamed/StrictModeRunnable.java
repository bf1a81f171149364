/*
 * Runs a wrapped task for a thread factory between the NBS instrumentation hooks. On daemon
 * factories it first applies a strict network policy. Any Throwable from the task goes to the
 * factory's handler and does not escape run.
 */
package unnamed;

import android.os.StrictMode;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

public final class StrictModeRunnable implements Runnable {
    final GlideThreadFactory factory;
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    final Runnable runnable;

    public StrictModeRunnable(GlideThreadFactory threadFactory, Runnable runnable2) {
        this.factory = threadFactory;
        this.runnable = runnable2;
    }

    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        if (this.factory.daemon) {
            // penaltyDeath makes any network access on this thread end the process.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
        }
        try {
            this.runnable.run();
        } catch (Throwable th) {
            this.factory.priority.handle(th);
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
