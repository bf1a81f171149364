/*
 * Runs a wrapped task after setting the calling thread's priority to the given value, with
 * instrumentation hooks before and after. The priority is not restored afterward, and if the task
 * throws, the after-hook is skipped.
 */
package unnamed;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

public final class PriorityRunnable implements Runnable {
    private final Runnable task;
    private final int priority;
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

    public PriorityRunnable(Runnable runnable, int i) {
        this.task = runnable;
        this.priority = i;
    }

    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        android.os.Process.setThreadPriority(this.priority);
        this.task.run();
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
