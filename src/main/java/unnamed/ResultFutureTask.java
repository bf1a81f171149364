/*
 * FutureTask that reports its outcome to the owning ListenableTask when it finishes: the
 * callable's ResultWrapper2, or a new ResultWrapper2 wrapping the exception when get fails.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public final class ResultFutureTask extends FutureTask<ResultWrapper2> {
   final ListenableTask outer;

   public ResultFutureTask(ListenableTask task, Callable<ResultWrapper2> callable) {
      super(callable);
      this.outer = task;
   }

   public void done() {
      // A cancelled task reports nothing, so the owner's result is left unset.
      if(this.isCancelled()) {
         return;
      }

      try {
         ListenableTask task = this.outer;
         // get does not block here, because done runs only after the task has completed.
         task.setResult(this.get());
      } catch (InterruptedException | ExecutionException e) {
         ListenableTask task = this.outer;
         // Both interruption and the callable's failure are wrapped the same way.
         ResultWrapper2 result = new ResultWrapper2(e);
         task.setResult(result);
      }
   }
}
