/*
 * Logs each task that a ThreadPoolExecutor rejects, under the AsyncLayoutInflater tag, and returns
 * without running the task or throwing. The variant given at construction chooses a switch branch.
 * All three branches log the same error text, naming the task and the executor.
 */
package unnamed;

import com.hihonor.search.utils.LogUtils;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class LoggingRejectedHandler implements RejectedExecutionHandler {
    public final int variant;

    public LoggingRejectedHandler(int variant) {
        this.variant = variant;
    }

    @Override
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
        // Any variant other than 0 or 1, negatives included, goes to the default branch.
        switch (this.variant) {
            case 0:
                LogUtils logUtils = LogUtils.INSTANCE;
                logUtils.e("AsyncLayoutInflater", "Task" + runnable + ",reject from " + threadPoolExecutor);
                break;
            case 1:
                LogUtils logUtils2 = LogUtils.INSTANCE;
                logUtils2.e("AsyncLayoutInflater", "Task" + runnable + ",reject from " + threadPoolExecutor);
                break;
            default:
                LogUtils logUtils3 = LogUtils.INSTANCE;
                logUtils3.e("AsyncLayoutInflater", "Task" + runnable + ",reject from " + threadPoolExecutor);
                break;
        }
    }
}
