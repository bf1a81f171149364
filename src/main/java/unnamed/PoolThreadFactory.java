package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes the threads of ExecutorPool's executor pair (type 9): kind 0 those of the four-thread pool,
 * 1 the single thread; each is named after its executor and number.
 */
public final class PoolThreadFactory implements ThreadFactory {
    public final ExecutorPool owner;
    public final int kind;
    private final AtomicInteger count = new AtomicInteger();

    public PoolThreadFactory(ExecutorPool owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        String name = (this.kind == 0 ? "ExecutorPool-pool-" : "ExecutorPool-single-") + this.count.incrementAndGet();
        return new Thread(runnable, name);
    }
}
