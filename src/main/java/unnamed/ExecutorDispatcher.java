/*
 * An ExecutorWrapper over a ThreadPoolExecutor that adds nothing beyond its constructor.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorDispatcher extends ExecutorWrapper {
    public ExecutorDispatcher(ThreadPoolExecutor threadPoolExecutor) {
        super(threadPoolExecutor);
    }
}
