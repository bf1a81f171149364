/*
 * Supplies the base class's low-level atomic operations through five field updaters handed in by
 * the caller: two ordered stores on ThreadWaiter nodes and three compare-and-set operations on a
 * Future2, covering its listener list, its result value and its waiter-list head. Each
 * compare-and-set returns false only after it has seen a different reference in the field, so
 * false means another thread changed it first. The updaters are untyped, so an object or value of
 * the wrong class fails only at run time, with ClassCastException.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicUpdaterQueue extends ImageHeaderParserUtils {
    public final AtomicReferenceFieldUpdater headUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater resultUpdater;
    public final AtomicReferenceFieldUpdater stateUpdater;
    public final AtomicReferenceFieldUpdater threadUpdater;

    /**
     * Argument order differs from field order: the updaters arrive as thread, next, head, state,
     * result, and callers must pass them in that order.
     */
    public AtomicUpdaterQueue(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater2, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater3, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater4, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater5) {
        this.threadUpdater = atomicReferenceFieldUpdater;
        this.nextUpdater = atomicReferenceFieldUpdater2;
        this.headUpdater = atomicReferenceFieldUpdater3;
        this.stateUpdater = atomicReferenceFieldUpdater4;
        this.resultUpdater = atomicReferenceFieldUpdater5;
    }

    @Override
    public final void putNext(ThreadWaiter threadWaiter, ThreadWaiter threadWaiter2) {
        // lazySet is an ordered store without the full fence of a volatile write, so another
        // thread may not see the new link at once.
        this.nextUpdater.lazySet(threadWaiter, threadWaiter2);
    }

    @Override
    public final void putThread(ThreadWaiter threadWaiter, Thread thread) {
        this.threadUpdater.lazySet(threadWaiter, thread);
    }

    @Override
    public final boolean casListeners(Future2 future2, Listener2 listener2, Listener2 listener22) {
        // retry while the field still holds the expected value
        do {
            // The comparison is by reference, the same == test the loop condition uses.
            if (this.stateUpdater.compareAndSet(future2, listener2, listener22)) {
                return true;
            }
        } while (this.stateUpdater.get(future2) == listener2);
        return false;
    }

    @Override
    public final boolean casValue(Future2 future2, Object obj, Object obj2) {
        do {
            if (this.resultUpdater.compareAndSet(future2, obj, obj2)) {
                return true;
            }
        } while (this.resultUpdater.get(future2) == obj);
        return false;
    }

    @Override
    public final boolean casWaiters(Future2 future2, ThreadWaiter threadWaiter, ThreadWaiter threadWaiter2) {
        do {
            if (this.headUpdater.compareAndSet(future2, threadWaiter, threadWaiter2)) {
                return true;
            }
        } while (this.headUpdater.get(future2) == threadWaiter);
        return false;
    }
}
