package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Kept out of the build by hand (build-excludes.txt). The members of ExecutorHolder,
// unchanged: no file creates an ExecutorHolder over a TaskSource or calls getTask (a copy of the list
// differ's background-executor config; TaskConfig is held by no file). The layout pre-inflater's pool
// and request cache (AsyncLayoutLoader, InflateTask) are ExecutorHolder3's.
abstract class ExecutorHolderLibraryCopies {
    public static final Object lock = new Object();
    public static ExecutorService sharedExecutor;
    public final TaskSource taskSource;
    public Executor executor;

    ExecutorHolderLibraryCopies(TaskSource taskSource) {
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
