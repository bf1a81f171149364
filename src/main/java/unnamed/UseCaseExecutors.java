/*
 * Provides a thread pool for use-case work and a Handler on the main looper for posting back to
 * the UI thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class UseCaseExecutors {

    public final ThreadPoolExecutor useCaseExecutor;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public UseCaseExecutors() {
        BlockingQueue<Runnable> linkedBlockingQueue = new LinkedBlockingQueue<>();
        ThreadFactory threadFactory = new NamedThreadFactory3("UseCasePool");
        // Core 2, maximum 4, 30-second keep-alive. Because the LinkedBlockingQueue is unbounded,
        // tasks wait in the queue rather than adding threads beyond the 2 core ones.
        this.useCaseExecutor = new ThreadPoolExecutor(2, 4, 30L, TimeUnit.SECONDS, linkedBlockingQueue, threadFactory);
    }
}
