/*
 * Base for named Runnable jobs; subclasses supply run() and get the job name and an inspection
 * handler object.
 */
package unnamed;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

public abstract class JobRunnable implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    String mJobName;

    public JobRunnable(String str) {
        this.mJobName = str;
    }
}
