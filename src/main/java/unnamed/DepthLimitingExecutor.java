/*
 * Keeps a per-thread depth counter in a ThreadLocal. execute raises the counter before it runs or
 * hands off a task, and decrementDepth lowers it afterwards.
 */
package unnamed;

import java.util.concurrent.Executor;

// Runs tasks inline while nesting stays at 15 or less, otherwise hands them to the shared executor.
public final class DepthLimitingExecutor implements Executor {
   public ThreadLocal depth = new ThreadLocal();

   /**
    * The entry is removed when the count reaches zero, so a thread with no nesting keeps no value.
    */
   public final void decrementDepth() {
      ThreadLocal depth = this.depth;
      Integer current = (Integer)depth.get();
      int value;
      if (current != null) {
         value = current;
      } else {
         value = 0;
      }

      value -= 1;
      if (value == 0) {
         depth.remove();
      } else {
         depth.set(value);
      }

   }

   @Override
   public void execute(Runnable runnable) {
      ThreadLocal depth = this.depth;
      Integer current = (Integer)depth.get();
      int value;
      if (current != null) {
         value = current;
      } else {
         value = 0;
      }

      value += 1;
      depth.set(value);

      try {
         if (value <= 15) {
            runnable.run();
         } else {
            ExecutorRegistry.INSTANCE.executor.execute(runnable);
         }
      } finally {
         this.decrementDepth();
      }

   }
}
