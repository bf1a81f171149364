/*
 * Runnable that records an owning thread through AbstractOwnableSynchronizer and returns its
 * task's text from toString.
 */
package unnamed;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class OwnedRunnable extends AbstractOwnableSynchronizer implements Runnable {
    private final InterruptibleTask task;

    public OwnedRunnable(InterruptibleTask task, BlockerAccess marker) {
        // The second argument is not stored.
        this(task);
    }

    public Thread getOwner() {
        // Returns null until setOwner stores a thread.
        return getExclusiveOwnerThread();
    }

    @Override
    public void run() {}

    final void setOwner(Thread thread) {
        setExclusiveOwnerThread(thread);
    }

    @Override
    public String toString() {
        return this.task.toString();
    }

    private OwnedRunnable(InterruptibleTask task) {
        this.task = task;
    }
}
