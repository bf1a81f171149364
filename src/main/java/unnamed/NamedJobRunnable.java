/*
 * Base Runnable that stores a job name and a transient monitoring handler; subclasses supply run.
 */
package unnamed;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

public abstract class NamedJobRunnable implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    String mJobName;

    public NamedJobRunnable(String str) {
        this.mJobName = str;
    }
}
