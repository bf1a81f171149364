/*
 * Performs the atomic field writes of a FutureState and its waiter nodes through caller-supplied
 * AtomicReferenceFieldUpdater instances, one each for waiter thread, waiter next link, waiters
 * head, listeners and state. setNext and setThread use lazySet, which orders the write but may
 * delay when other threads see it. The three cas methods retry compareAndSet while the field still
 * holds the expected reference. A failed attempt whose field is unchanged is retried rather than
 * reported, so false means another thread has stored a different value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ReferenceUpdaterHelper extends TextBindingAdapter {
    public final AtomicReferenceFieldUpdater listenersUpdater;
    public final AtomicReferenceFieldUpdater stateUpdater;
    public final AtomicReferenceFieldUpdater waiterNextUpdater;
    public final AtomicReferenceFieldUpdater waiterThreadUpdater;
    public final AtomicReferenceFieldUpdater waitersUpdater;

    public ReferenceUpdaterHelper(AtomicReferenceFieldUpdater waiterThreadUpdater, AtomicReferenceFieldUpdater waiterNextUpdater, AtomicReferenceFieldUpdater waitersUpdater, AtomicReferenceFieldUpdater listenersUpdater, AtomicReferenceFieldUpdater refCounterUpdater) {
        this.waiterThreadUpdater = waiterThreadUpdater;
        this.waiterNextUpdater = waiterNextUpdater;
        this.waitersUpdater = waitersUpdater;
        this.listenersUpdater = listenersUpdater;
        // The fifth constructor argument becomes stateUpdater, the updater that casState uses.
        this.stateUpdater = refCounterUpdater;
    }

    @Override // unnamed.TextBindingAdapter
    public final void setNext(TextBindingAdapter3 waiter, TextBindingAdapter3 newValue) {
        this.waiterNextUpdater.lazySet(waiter, newValue);
    }

    @Override // unnamed.TextBindingAdapter
    public final void setThread(TextBindingAdapter3 waiter, Thread newValue) {
        this.waiterThreadUpdater.lazySet(waiter, newValue);
    }

    @Override // unnamed.TextBindingAdapter
    public final boolean casListeners(FutureState future, TextBindingAdapter2 expect, TextBindingAdapter2 update) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        do {
            atomicReferenceFieldUpdater = this.listenersUpdater;
            // Field-updater compareAndSet compares by reference, not equals, so expect must be the
            // very object currently stored.
            if (atomicReferenceFieldUpdater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(future) == expect);
        return false;
    }

    @Override // unnamed.TextBindingAdapter
    public final boolean casState(FutureState future, Object expect, Object update) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        do {
            atomicReferenceFieldUpdater = this.stateUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(future) == expect);
        return false;
    }

    @Override // unnamed.TextBindingAdapter
    public final boolean casWaiters(FutureState future, TextBindingAdapter3 expect, TextBindingAdapter3 update) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        do {
            atomicReferenceFieldUpdater = this.waitersUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(future) == expect);
        return false;
    }
}
