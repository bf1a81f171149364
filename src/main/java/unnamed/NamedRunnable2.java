/*
 * Abstract Runnable base that keeps a job name for subclasses, plus a per-instance inspection
 * object excluded from serialization.
 */
package unnamed;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

public abstract class NamedRunnable2 implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

    String mJobName;

    public NamedRunnable2(String name) {
        this.mJobName = name;
    }
}
