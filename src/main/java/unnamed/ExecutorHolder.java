package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHolder {
    public static final Object lock = new Object();
    public static ExecutorService sharedExecutor;
    public final TaskSource taskSource;
    public Executor executor;

    public ExecutorHolder(TaskSource taskSource) {
        this.taskSource = taskSource;
    }

    public final TaskConfig getTask() {
        // Each holder caches the executor after first use; all holders share one pool of two
        // threads.
        if (this.executor == null) {
            // The lock guards creation of the shared pool so that only one pool is ever created.
            synchronized (lock) {
                if (sharedExecutor == null) {
                    sharedExecutor = Executors.newFixedThreadPool(2);
                }
            }
            this.executor = sharedExecutor;
        }
        return new TaskConfig(null, this.executor, this.taskSource, 14);
    }
}
