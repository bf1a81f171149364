/*
 * Creates the named worker threads for a ThreadBoundExecutor, numbering them from its shared
 * counter and recording each new thread back on the executor.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConsentThreadFactory implements ThreadFactory {
    public final ThreadBoundExecutor owner;

    public ConsentThreadFactory(ThreadBoundExecutor threadBoundExecutor) {
        this.owner = threadBoundExecutor;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        ThreadBoundExecutor threadBoundExecutor = this.owner;
        AtomicInteger atomicInteger = threadBoundExecutor.pendingCount;
        Thread thread = new Thread(runnable, CommonUtils.concatInt("Google consent worker #", atomicInteger.getAndIncrement()));
        // Each call overwrites ownerThread, so only the most recently created thread is tracked.
        // It is held weakly, so the thread can still be collected.
        threadBoundExecutor.ownerThread = new WeakReference<>(thread);
        return thread;
    }
}
