/*
 * When a task is rejected, raises the shared MultipleExecutor pool maximum by 10, say from 20 to
 * 30, resubmits the task to the rejecting executor and logs the new maximum.
 */
package unnamed;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class ExpandingRejectionHandler implements RejectedExecutionHandler {

    @Override
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
        int maximumPoolSize = MultipleExecutor.threadPool.getMaximumPoolSize() + 10;
        MultipleExecutor.threadPool.setMaximumPoolSize(maximumPoolSize);
        executor.execute(runnable);
        AppLog.write("MultipleExecutor", "setMaximumPoolSize:" + maximumPoolSize);
    }
}
