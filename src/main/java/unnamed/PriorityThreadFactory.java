package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Thread factory of MultipleExecutor's pool: each thread runs its task
 * through ThreadPriorityRunnable, at background priority.
 */
public final class PriorityThreadFactory implements ThreadFactory {
    public final int kind;

    public PriorityThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(new ThreadPriorityRunnable(this, runnable));
    }
}
