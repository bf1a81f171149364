/*
 * Runs the wrapped task after setting the current thread's priority to 10, Android's background
 * level, between NBS runnable instrumentation hooks. If the task throws, sufRunMethod is not
 * reached. The thread keeps the lowered priority after run returns.
 */
package unnamed;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

public final class ThreadPriorityRunnable implements Runnable {
    final PriorityThreadFactory outer;
    final Runnable runnable;

    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

    public ThreadPriorityRunnable(PriorityThreadFactory outer, Runnable runnable2) {
        this.outer = outer;
        this.runnable = runnable2;
    }

    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        android.os.Process.setThreadPriority(10);
        this.runnable.run();
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
