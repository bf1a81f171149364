/*
 * Node in a chain of waiting threads; the no-argument constructor records the calling thread
 * through FutureBase.atomicHelper, while TERMINAL holds none.
 */
package unnamed;

public final class ThreadWaiterNode {
    public static final ThreadWaiterNode TERMINAL = new ThreadWaiterNode(0);
    public volatile ThreadWaiterNode next;
    public volatile Thread waiter;

    public ThreadWaiterNode() {
        FutureBase.atomicHelper.putThread(this, Thread.currentThread());
    }

    // Marker constructor: leaves the waiter thread unset.
    public ThreadWaiterNode(int i) {
    }
}
