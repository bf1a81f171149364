package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Passes the callable's outcome to the owning task once it finishes; a cancelled run delivers
 * nothing.
 */
public final class ResultFutureTask extends FutureTask<ResultWrapper> {
   final ResultTask outer;

   public ResultFutureTask(ResultTask task, Callable<ResultWrapper> callable) {
      super(callable);
      this.outer = task;
   }

   public void done() {
      if(this.isCancelled()) {
         return;
      }

      try {
         ResultTask task = this.outer;
         task.setResult(this.get());
      } catch (InterruptedException | ExecutionException e) {
         ResultTask task = this.outer;
         ResultWrapper result = new ResultWrapper(e);
         task.setResult(result);
      }
   }
}
