/*
 * Holds process-wide executors: a fixed pool sized to the processor count, and a
 * ThreadPoolExecutor with a two-slot queue whose core size execute adjusts after each submission.
 * The second pool takes its threads from PriorityThreadFactory and passes tasks it cannot accept
 * to ExpandingRejectionHandler. Core threads may time out after 15 idle seconds, so an idle pool
 * can drop to zero threads.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class MultipleExecutor {
    public static final int cpuCount = Runtime.getRuntime().availableProcessors();
    public static final int doubledCpuCount = cpuCount * 2;
    /**
     * Holds at most 2 tasks; once it is full, extra threads up to 40 are started, and beyond that
     * tasks go to the rejection handler.
     */
    public static final LinkedBlockingQueue workQueue
            = new LinkedBlockingQueue(2);
    public static final ExecutorService fixedPool;
    public static final ThreadPoolExecutor threadPool;

    static {
        final PriorityThreadFactory factory = new PriorityThreadFactory(0);
        final ExpandingRejectionHandler rejectionHandler = new ExpandingRejectionHandler();
        fixedPool = Executors.newFixedThreadPool(cpuCount);
        threadPool = new ThreadPoolExecutor(cpuCount, 40, 15, TimeUnit.SECONDS,
                workQueue, factory, rejectionHandler);
        threadPool.allowCoreThreadTimeOut(true);
    }

    public static volatile ExecutorService sharedExecutor;

    // Doubles the core pool size (at most to the maximum pool size) while tasks are queued and all core threads are busy,
    // and drops it back to the processor count once they are not.
    public static void execute(Runnable request) {
        final ThreadPoolExecutor pool = threadPool;
        pool.execute(request);
        final int coreSize = pool.getCorePoolSize();
        final int activeCount = pool.getActiveCount();
        final int jobSize = workQueue.size();
        // Capped by the maximum pool size of 40: 8 processors give 16, and 24 give min(48, 40) =
        // 40.
        final int expandedSize = Math.min(doubledCpuCount, pool.getMaximumPoolSize());
        if (jobSize > 0 && activeCount >= cpuCount && expandedSize != coreSize) {
            pool.setCorePoolSize(expandedSize);
            AppLog.info("MultipleExecutor", "setCorePoolSize :" + expandedSize);
        } else if (cpuCount != coreSize && activeCount < cpuCount) {
            pool.setCorePoolSize(cpuCount);
            AppLog.info("MultipleExecutor", "setCorePoolSize :" + cpuCount);
        }
    }
}
