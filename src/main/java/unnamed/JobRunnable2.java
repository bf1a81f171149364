/*
 * An abstract Runnable base that stores a job name and creates its own NBSRunnableInspect handler
 * for each instance. Subclasses supply run.
 */
package unnamed;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

public abstract class JobRunnable2 implements Runnable {
    String mJobName;

    public transient NBSRunnableInspect nbsHandler;
    public JobRunnable2(String jobName) {
        nbsHandler = new NBSRunnableInspect();
        mJobName = jobName;
    }

}
