/*
 * Thread factory that wraps each runnable in a new BackgroundThread, passing itself along.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class WorkerThreadFactory implements ThreadFactory {
   public WorkerThreadFactory() {
   }

   @Override
   public final Thread newThread(Runnable runnable) {
      return new BackgroundThread(this, runnable);
   }
}
