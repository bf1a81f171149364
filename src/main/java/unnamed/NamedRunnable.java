/*
 * Base Runnable that carries a job name and its own NBSRunnableInspect per instance; transient
 * keeps that inspector out of Java serialization.
 */
package unnamed;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

public abstract class NamedRunnable implements Runnable {
    public transient NBSRunnableInspect nbsHandler;
    final String mJobName;

    public NamedRunnable(String str) {
        this.nbsHandler = new NBSRunnableInspect();
        this.mJobName = str;
    }
}
