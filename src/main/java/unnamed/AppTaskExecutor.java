/*
 * A lazily created, process-wide singleton that sends disk IO work and main-thread posts to one
 * DefaultTaskExecutor.
 */
package unnamed;

import androidx.arch.core.executor.DefaultTaskExecutor;

public final class AppTaskExecutor implements ExecutorProvider {
   public static volatile AppTaskExecutor instance;
   public final DefaultTaskExecutor executor = new DefaultTaskExecutor();

   public static AppTaskExecutor getInstance() {
      // Double-checked locking. The volatile field lets threads that skip the lock still see a
      // fully built instance.
      if (instance == null) {
         synchronized (AppTaskExecutor.class) {
            if (instance == null) {
               instance = new AppTaskExecutor();
            }
         }
      }
      return instance;
   }

   @Override
   public final void executeOnDiskIO(Runnable runnable) {
      // Both methods delegate to the one DefaultTaskExecutor owned by the singleton.
      executor.executeOnDiskIO(runnable);
   }

   @Override
   public final void postToMainThread(Runnable runnable) {
      executor.postToMainThread(runnable);
   }
}
