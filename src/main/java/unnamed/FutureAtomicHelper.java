/*
 * Implements the AtomicHelperBase operations with locks instead of hardware atomics. Each
 * compare-and-set holds the monitor of the target Future2 or AsyncResultBase while it compares by
 * reference and swaps. putNext and putThread write waiter fields without taking a lock.
 * compareAndSetListeners installs a listener set only if none exists yet. decrementAndGetRemaining
 * lowers a shared counter under the same monitor.
 */
package unnamed;

import java.util.Set;

public final class FutureAtomicHelper extends AtomicHelperBase {

    @Override
    public void putNext(ThreadWaiter threadWaiter, ThreadWaiter threadWaiter2) {
        threadWaiter.next = threadWaiter2;
    }

    @Override
    public void putThread(ThreadWaiter threadWaiter, Thread thread) {
        threadWaiter.thread = thread;
    }

    @Override
    public boolean casListeners(Future2 future2, Listener2 listener22, Listener2 listener23) {
        synchronized (future2) {
            // Compared with != so identity decides, not equals; an equal but distinct Listener2
            // makes the swap fail and return false.
            if (future2.listeners != listener22) {
                return false;
            }
            future2.listeners = listener23;
            return true;
        }
    }

    @Override
    public boolean casValue(Future2 future2, Object obj, Object obj2) {
        synchronized (future2) {
            if (future2.value != obj) {
                return false;
            }
            future2.value = obj2;
            return true;
        }
    }

    @Override
    public boolean casWaiters(Future2 future2, ThreadWaiter threadWaiter, ThreadWaiter threadWaiter2) {
        synchronized (future2) {
            if (future2.waiters != threadWaiter) {
                return false;
            }
            future2.waiters = threadWaiter2;
            return true;
        }
    }

    @Override
    public void compareAndSetListeners(AsyncResultBase asyncResultBase, Set set) {
        synchronized (asyncResultBase) {
            // A later caller finds a set already in place, and its own set is dropped without any
            // signal.
            if (asyncResultBase.listeners == null) {
                asyncResultBase.listeners = set;
            }
        }
    }

    @Override
    public int decrementAndGetRemaining(AsyncResultBase asyncResultBase) {
        int i;
        synchronized (asyncResultBase) {
            // Read, subtract and write happen under one lock, so concurrent callers get distinct
            // results; a remaining count of 2 yields 1, then 0.
            i = asyncResultBase.remaining - 1;
            asyncResultBase.remaining = i;
        }
        return i;
    }
}
