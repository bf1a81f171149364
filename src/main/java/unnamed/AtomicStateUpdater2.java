/*
 * Gives an abstract future compare-and-set and take-all operations on its listeners, value and
 * waiters fields by locking on the future object itself rather than using atomic field updaters.
 * Each compareAndSet writes the new value only if the field still holds the expected object, and
 * reports whether it wrote. getListeners and getWaiters swap in the empty sentinel and return the
 * previous head under the same lock, so a second call made right after the first gets the
 * sentinel. setNext and setThread are plain field writes taken without the lock.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

public final class AtomicStateUpdater2 extends AtomicStateUpdater {
    @Override
    public final boolean compareAndSetListeners(AbstractFuture abstractFutureBase, ExecutionNode executionNode, ExecutionNode executionNode2) {
        synchronized (abstractFutureBase) {
            // The comparison is by reference, so the caller must pass the very object it read
            // earlier, not an equal one.
            if (abstractFutureBase.listeners != executionNode) {
                return false;
            }
            abstractFutureBase.listeners = executionNode2;
            return true;
        }
    }

    @Override
    public final boolean compareAndSetValue(AbstractFuture abstractFutureBase, Object obj, Object obj2) {
        synchronized (abstractFutureBase) {
            if (abstractFutureBase.value != obj) {
                return false;
            }
            abstractFutureBase.value = obj2;
            return true;
        }
    }

    @Override
    public final boolean compareAndSetWaiters(AbstractFuture abstractFutureBase, WaiterNode waiterNode, WaiterNode waiterNode2) {
        synchronized (abstractFutureBase) {
            if (abstractFutureBase.waiters != waiterNode) {
                return false;
            }
            abstractFutureBase.waiters = waiterNode2;
            return true;
        }
    }

    @Override
    public final ExecutionNode getListeners(AbstractFuture abstractFutureBase) {
        ExecutionNode executionNode;
        synchronized (abstractFutureBase) {
            executionNode = abstractFutureBase.listeners;
            // When the list already is the sentinel the write is skipped, and the sentinel is
            // returned either way.
            if (executionNode != ExecutionNode.empty) {
                abstractFutureBase.listeners = ExecutionNode.empty;
            }
        }
        return executionNode;
    }

    @Override
    public final WaiterNode getWaiters(AbstractFuture abstractFutureBase) {
        WaiterNode waiterNode;
        synchronized (abstractFutureBase) {
            waiterNode = abstractFutureBase.waiters;
            if (waiterNode != WaiterNode.EMPTY) {
                abstractFutureBase.waiters = WaiterNode.EMPTY;
            }
        }
        return waiterNode;
    }

    @Override
    public final void setNext(WaiterNode waiterNode, WaiterNode waiterNode2) {
        waiterNode.next = waiterNode2;
    }

    @Override
    public final void setThread(WaiterNode waiterNode, Thread thread) {
        waiterNode.thread = thread;
    }
}
