/*
 * Keeps a shared two-thread executor and a synchronized pool of up to ten objects, both created
 * when the class loads.
 */
package unnamed;

import androidx.core.util.Pools;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorHolder3 {
    /**
     * Core and maximum size are both 2 and the queue is unbounded, so extra tasks wait in FIFO
     * order instead of starting more threads.
     */
    public static ThreadPoolExecutor executor = new ThreadPoolExecutor(
            2,
            2,
            0L,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(),
            Executors.defaultThreadFactory(),
            new LoggingRejectedHandler(2));

    public ExecutorHolder3() {
    }

    public static final Pools.SynchronizedPool cache;
    public InflateTask listener;

    static {
        new Pools.SynchronizedPool(10);
        cache = new Pools.SynchronizedPool(10);
    }
}
