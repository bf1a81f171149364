/*
 * Shared background pool of five threads; idle threads, including core ones, exit after five
 * seconds.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class BackgroundExecutor {
    /**
     * With an effectively unbounded queue the pool never grows past its five core threads; extra
     * tasks wait in the queue.
     */
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(5, 5, 5L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(Integer.MAX_VALUE), new WorkerThreadFactory());
    
    static {
        executor.allowCoreThreadTimeOut(true);
    }
}
