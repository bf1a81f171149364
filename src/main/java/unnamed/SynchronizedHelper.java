/*
 * Helper that performs compare-and-set updates on a FutureValue's listeners, value and waiters
 * fields by locking the FutureValue itself. Each of the three cas methods swaps in the new value
 * only when the current field is the same reference as the expected one, and reports whether it
 * did. casNext and casThread write the waiter node fields directly.
 */
package unnamed;

import androidx.media3.common.util.Assertions;

public final class SynchronizedHelper extends Helper {
    @Override
    public final boolean casListeners(FutureValue futureValue, Listener listener, Listener listener2) {
        synchronized (futureValue) {
            // Compares by reference, not with equals, so an equal but distinct object counts as a
            // mismatch and nothing is written.
            if (futureValue.listeners != listener) {
                return false;
            }
            futureValue.listeners = listener2;
            return true;
        }
    }

    @Override
    public final boolean casValue(FutureValue futureValue, Object obj, Object obj2) {
        synchronized (futureValue) {
            if (futureValue.value != obj) {
                return false;
            }
            futureValue.value = obj2;
            return true;
        }
    }

    @Override
    public final boolean casWaiters(FutureValue futureValue, ThreadWaiterNode threadWaiterNode, ThreadWaiterNode threadWaiterNode2) {
        synchronized (futureValue) {
            if (futureValue.waiters != threadWaiterNode) {
                return false;
            }
            futureValue.waiters = threadWaiterNode2;
            return true;
        }
    }

    @Override
    public final void casNext(ThreadWaiterNode threadWaiterNode, ThreadWaiterNode threadWaiterNode2) {
        // A plain assignment with no comparison and no lock; it always succeeds and returns
        // nothing.
        threadWaiterNode.next = threadWaiterNode2;
    }

    @Override
    public final void casThread(ThreadWaiterNode threadWaiterNode, Thread thread) {
        threadWaiterNode.waiter = thread;
    }

    @Override
    public final void dispatch(Sink sink, AppContextStore appContextStore) {
        appContextStore.complete();
    }
}
