/*
 * A SortedSet view over a sorted backing set that exposes only the elements a predicate accepts.
 * Range views wrap the backing set's matching range with the same predicate, so filtering stays
 * lazy and follows later changes in the backing set.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import com.google.common.base.Predicate;

public final class FilteredSortedSet extends d88 implements SortedSet {
    public FilteredSortedSet(Set set, Predicate predicate) {
        super(set, predicate);
    }

    @Override // java.util.SortedSet
    public final Comparator comparator() {
        return ((SortedSet) this.a).comparator();
    }

    @Override // java.util.SortedSet
    public final Object first() {
        Object next;
        // Scans in ascending order and returns the first accepted element. It throws
        // NoSuchElementException when nothing passes, including when the backing set is empty.
        Iterator it = this.a.iterator();
        it.getClass();
        Predicate predicate = this.b;
        predicate.getClass();
        do {
            if (!it.hasNext()) {
                throw new NoSuchElementException();
            }
            next = it.next();
        } while (!predicate.apply(next));
        return next;
    }

    @Override // java.util.SortedSet
    public final SortedSet headSet(Object obj) {
        return new FilteredSortedSet(((SortedSet) this.a).headSet(obj), this.b);
    }

    @Override // java.util.SortedSet
    public final Object last() {
        // Starts at the backing set's last element and narrows to the headSet below each rejected
        // one. For example, with {1, 2, 3} and only 1 accepted, it checks 3, then 2, then returns
        // 1. If nothing passes, last() on the emptied headSet throws NoSuchElementException.
        SortedSet sortedSet = (SortedSet) this.a;
        while (true) {
            Object objLast = sortedSet.last();
            if (this.b.apply(objLast)) {
                return objLast;
            }
            sortedSet = sortedSet.headSet(objLast);
        }
    }

    @Override // java.util.SortedSet
    public final SortedSet subSet(Object obj, Object obj2) {
        return new FilteredSortedSet(((SortedSet) this.a).subSet(obj, obj2), this.b);
    }

    @Override // java.util.SortedSet
    public final SortedSet tailSet(Object obj) {
        return new FilteredSortedSet(((SortedSet) this.a).tailSet(obj), this.b);
    }
}
