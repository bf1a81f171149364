/*
 * Node of a concurrent doubly linked list whose next and prev links are read and swapped through
 * the two atomic field updaters. Subclasses decide through isRemoved which nodes are dead, and
 * removeSelf skips the dead nodes around this one by linking the nearest live neighbours, retrying
 * until the links hold.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.jvm.internal.Intrinsics;

public abstract class LinkedListNode {

    public static final AtomicReferenceFieldUpdater NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LinkedListNode.class, Object.class, "_next$volatile");
    public static final AtomicReferenceFieldUpdater PREV_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LinkedListNode.class, Object.class, "_prev$volatile");
    private volatile Object _next$volatile;
    private volatile Object _prev$volatile;

    public LinkedListNode(LinkedListNode prev) {
        this._prev$volatile = prev;
    }

    public final void clearPrev() {
        PREV_UPDATER.set(this, null);
    }

    public final LinkedListNode getNext() {
        Object obj = NEXT_UPDATER.get(this);
        // A next link holding the CLOSED marker reads as null, the same as having no successor.
        if (obj == ListSymbols.CLOSED) {
            return null;
        }
        return (LinkedListNode) obj;
    }

    public abstract boolean isRemoved();

    public final void removeSelf() {
        // A node with no successor is left in place, so removeSelf never unlinks the last node.
        if (getNext() == null) {
            return;
        }
        outer:
        while (true) {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = PREV_UPDATER;
            LinkedListNode prev = (LinkedListNode) atomicReferenceFieldUpdater.get(this);
            while (prev != null && prev.isRemoved()) {
                prev = (LinkedListNode) atomicReferenceFieldUpdater.get(prev);
            }
            LinkedListNode next = getNext();
            Intrinsics.checkNotNull(next);
            while (next.isRemoved()) {
                LinkedListNode next2 = next.getNext();
                if (next2 == null) {
                    break;
                }
                next = next2;
            }
            while (true) {
                Object obj = atomicReferenceFieldUpdater.get(next);
                // If next's prev was already cleared it stays null; otherwise it is pointed at the
                // nearest live predecessor.
                LinkedListNode newPrev = obj == null ? null : prev;
                do {
                    if (atomicReferenceFieldUpdater.compareAndSet(next, obj, newPrev)) {
                        if (prev != null) {
                            NEXT_UPDATER.set(prev, next);
                        }
                        // If a neighbour was removed while linking, the whole search restarts; a
                        // removed next that has no successor does not force a retry.
                        if ((next.isRemoved() && next.getNext() != null) || (prev != null && prev.isRemoved())) {
                            continue outer;
                        }
                        return;
                    }
                } while (atomicReferenceFieldUpdater.get(next) == obj);
            }
        }
    }
}
