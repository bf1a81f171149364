/*
 * Base for Runnable jobs that keep a name given at construction plus a fresh NBSRunnableInspect
 * per instance, which is left out of serialization; subclasses supply run.
 */
package unnamed;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

public abstract class NamedJob implements Runnable {
   public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
   String mJobName;


   public NamedJob(String name) {
      super();
      mJobName = name;
   }

}
