/*
 * A process-wide singleton d builds three executors once, at class load: a general pool a, a
 * single-thread scheduler b, and an ip0 c given a new ThreadLocal. On runtimes whose
 * java.runtime.name contains "android", matched case-insensitively under the US locale, a is a
 * ThreadPoolExecutor sized from ew.c and ew.d with a one-second keep-alive, even for core threads.
 * On other runtimes it is a cached thread pool.
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class jp0 {
    public static final jp0 d = new jp0();
    public final ExecutorService a;
    public final ScheduledExecutorService b;
    public final ip0 c;

    public jp0() {
        ExecutorService newCachedThreadPool;
        String property = System.getProperty("java.runtime.name");
        if (property != null && property.toLowerCase(Locale.US).contains("android")) {
            ew executorsInstance = ew.b;
            // With an unbounded LinkedBlockingQueue, new tasks wait in the queue once ew.c threads
            // are busy instead of starting extra threads.
            ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(ew.c, ew.d, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue());
            newCachedThreadPool = threadPoolExecutor;
            threadPoolExecutor.allowCoreThreadTimeOut(true);
        } else {
            newCachedThreadPool = Executors.newCachedThreadPool();
        }
        a = newCachedThreadPool;
        this.b = Executors.newSingleThreadScheduledExecutor();
        ip0 immediateExecutor = new ip0();
        immediateExecutor.a = new ThreadLocal<>();
        c = immediateExecutor;
    }
}
