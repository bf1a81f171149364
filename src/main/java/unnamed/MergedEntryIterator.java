/*
 * Iterates a SortedArrayMap's entries list first and then the entries of its overflow map, with
 * support for remove. index grows on every next call, so once it passes the list size it only
 * shows that the map iterator is in use.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MergedEntryIterator implements Iterator {
    public final SortedArrayMap owner;
    public int index;
    public boolean nextCalled;
    public Iterator mapIterator;

    public MergedEntryIterator(SortedArrayMap owner) {
        this.owner = owner;
        this.index = -1;
    }

    /**
     * Created lazily, so the overflow map is only reached once hasNext or next needs it.
     */
    public final Iterator getMapIterator() {
        if (mapIterator == null) {
            mapIterator = owner.overflow.entrySet().iterator();
        }
        return mapIterator;
    }

    @Override public final boolean hasNext() {
        return index + 1 < owner.entries.size() || getMapIterator().hasNext();
    }
    @Override public final Object next() {
        nextCalled = true;
        return ++index < owner.entries.size() ? (Map.Entry) owner.entries.get(index) : (Map.Entry) getMapIterator().next();
    }
    @Override public final void remove() {
        if (!nextCalled) throw new IllegalStateException("remove() was called before next()");
        nextCalled = false;
        owner.ensureMutable();
        // Decrementing index after removeAt makes the next call return the element that shifted
        // into the removed slot.
        if (index < owner.entries.size()) {
            owner.removeAt(index--);
        } else {
            getMapIterator().remove();
        }
    }
}
