package unnamed;

/**
 * 线程链表的节点
 * {@link #NO_WAITER}为不登记线程的哨兵节点
 * {@link #thread}表示当前节点持有的线程引用，{@link #next}表示其后继节点
 */
public final class ThreadWaiter {
    /**
     * Sentinel built with the marker constructor, so it never registers a thread. The marker value
     * is ignored.
     */
    public static final ThreadWaiter NO_WAITER = new ThreadWaiter(0);
    public volatile Thread thread;
    public volatile ThreadWaiter next;

    /**
     * Registers the constructing thread with this node.
     */
    public ThreadWaiter() {
        this.thread = Thread.currentThread();
    }

    public ThreadWaiter(int marker) {}
}
