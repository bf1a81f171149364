/*
 * Executor backed by a single-thread pool whose idle thread exits after 30 seconds; a task
 * submitted from the thread held in ownerThread runs at once instead of being queued. The thread
 * factory gets this instance. ownerThread starts empty, so until it is set, every task goes to the
 * pool. pendingCount starts at 1.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadBoundExecutor implements Executor {
    public final AtomicInteger pendingCount = new AtomicInteger(1);
    public WeakReference ownerThread = new WeakReference(null);
    public final ThreadPoolExecutor pool;

    public ThreadBoundExecutor() {
        ConsentThreadFactory threadFactory = new ConsentThreadFactory(this);
        // Core and maximum size are both 1 with an unbounded queue, so tasks run one at a time in
        // the order they were submitted.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        this.pool = threadPoolExecutor;
        // Lets the single thread exit after 30 idle seconds; the pool starts a new one on the next
        // submit.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
    }

    @Override
    public final void execute(Runnable runnable) {
        // runs inline when already on the pool's own thread
        if (Thread.currentThread() == this.ownerThread.get()) {
            // Queuing here would leave the task waiting behind the one now running on the pool's
            // only thread.
            runnable.run();
        } else {
            this.pool.execute(runnable);
        }
    }
}
