package unnamed;

import androidx.core.util.Pools;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The layout pre-inflater's worker side (AsyncLayoutLoader, InflateTask, ShutdownExecutorCoroutine),
 * written from those callers: a two-thread pool that AsyncLayoutLoader replaces once it has been shut
 * down, a pool of reusable inflate requests, and the task this submission runs.
 */
public final class ExecutorHolder {
    public static final Pools.SynchronizedPool<InflateRequest> SHARED_CACHE = new Pools.SynchronizedPool<>(10);

    public static ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(2, 2, 0L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(), Executors.defaultThreadFactory(), new LoggingRejectedHandler(0));

    public InflateTask task;
}
