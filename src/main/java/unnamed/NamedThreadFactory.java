/*
 * Creates threads that all carry the name given at construction. Mode 0 raises each thread to the
 * maximum priority of 10; any other mode keeps the priority inherited from the thread calling
 * newThread.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int mode;
    public final String threadName;

    /** A factory whose threads keep the creating thread's priority (the default mode). */
    public NamedThreadFactory(String threadName) {
        this(threadName, 2);
    }

    public NamedThreadFactory(String threadName, int mode) {
        this.mode = mode;
        this.threadName = threadName;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        int mode = this.mode;
        String threadName = this.threadName;
        switch (mode) {
            case 0:
                Thread thread = new Thread(runnable, threadName);
                thread.setPriority(10);
                return thread;
            case 1:
                // Mode 1 and the default build identical threads.
                return new Thread(runnable, threadName);
            default:
                return new Thread(runnable, threadName);
        }
    }
}
