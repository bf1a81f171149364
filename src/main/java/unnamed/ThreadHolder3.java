package unnamed;

/**
 * Event loop whose getThread returns the thread given at construction.
 */
public final class ThreadHolder3 extends EventLoopBase {
    public final Thread thread;

    public ThreadHolder3(Thread thread) {
        this.thread = thread;
    }

    @Override // unnamed.EventLoopBase
    public final Thread getThread() {
        return this.thread;
    }
}
