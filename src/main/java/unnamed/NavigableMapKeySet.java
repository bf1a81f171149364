/*
 * Navigable set view over the keys of a NavigableMap belonging to a MapBackedMultimap. Lookups
 * such as ceiling and floor go to the matching key methods of the map and return null when no key
 * qualifies. Head, tail, sub and descending sets wrap the matching map view in a new
 * NavigableMapKeySet with the same multimap, so they stay backed by the same entries. pollFirst
 * and pollLast remove through an iterator, so removal follows that iterator's own remove logic.
 */
package unnamed;

import java.util.Iterator;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.SortedMap;
import java.util.SortedSet;

public final class NavigableMapKeySet extends SortedKeySetView implements NavigableSet {
    /**
     * Handed to every derived view, so each still refers to the same multimap.
     */
    public final MapBackedMultimap multimap;

    @Override // java.util.NavigableSet
    public final NavigableSet headSet(Object toElement, boolean inclusive) {
        NavigableMap navigableMapHeadMap = getSortedMap().headMap(toElement, inclusive);
        return new NavigableMapKeySet(this.multimap, navigableMapHeadMap);
    }

    @Override
    public final NavigableMap getSortedMap() {
        // The cast depends on the map given to the superclass being the NavigableMap passed to the
        // constructor.
        return (NavigableMap) (SortedMap) this.map;
    }

    @Override // java.util.NavigableSet
    public final Object pollFirst() {
        // Returns null on an empty set; otherwise removes the first key through the iterator and
        // returns it.
        KeySetIterator it = (KeySetIterator) iterator();
        if (!it.hasNext()) {
            return null;
        }
        Object next = it.next();
        it.remove();
        return next;
    }

    @Override // java.util.NavigableSet
    public final Object pollLast() {
        // Uses the descending view, so the first key it yields is the largest.
        Iterator itDescendingIterator = descendingIterator();
        if (!itDescendingIterator.hasNext()) {
            return null;
        }
        Object next = itDescendingIterator.next();
        itDescendingIterator.remove();
        return next;
    }

    @Override // java.util.SortedSet
    public final SortedSet subSet(Object fromElement, Object toElement) {
        // Follows the SortedSet bounds: the lower bound is included and the upper bound excluded;
        // headSet likewise excludes its bound and tailSet includes it.
        return subSet(fromElement, true, toElement, false);
    }

    @Override // java.util.NavigableSet
    public final Object ceiling(Object e) {
        return getSortedMap().ceilingKey(e);
    }

    @Override // java.util.SortedSet
    public final SortedSet headSet(Object toElement) {
        return headSet(toElement, false);
    }

    @Override // java.util.NavigableSet
    public final Object floor(Object e) {
        return getSortedMap().floorKey(e);
    }

    @Override // java.util.NavigableSet
    public final Object higher(Object e) {
        return getSortedMap().higherKey(e);
    }

    @Override // java.util.NavigableSet
    public final Object lower(Object e) {
        return getSortedMap().lowerKey(e);
    }

    @Override // java.util.SortedSet
    public final SortedSet tailSet(Object fromElement) {
        return tailSet(fromElement, true);
    }

    @Override // java.util.NavigableSet
    public final Iterator descendingIterator() {
        // Iterates a descending view built over the reversed map.
        return ((MultimapKeySet) descendingSet()).iterator();
    }

    public NavigableMapKeySet(MapBackedMultimap multiMap, NavigableMap navigableMap) {
        super(multiMap, navigableMap);
        this.multimap = multiMap;
    }

    @Override // java.util.NavigableSet
    public final NavigableSet descendingSet() {
        NavigableMap descendingMap = getSortedMap().descendingMap();
        return new NavigableMapKeySet(this.multimap, descendingMap);
    }

    @Override // java.util.NavigableSet
    public final NavigableSet subSet(Object fromElement, boolean fromInclusive, Object toElement, boolean toInclusive) {
        NavigableMap navigableMapSubMap = getSortedMap().subMap(fromElement, fromInclusive, toElement, toInclusive);
        return new NavigableMapKeySet(this.multimap, navigableMapSubMap);
    }

    @Override // java.util.NavigableSet
    public final NavigableSet tailSet(Object fromElement, boolean inclusive) {
        NavigableMap navigableMapTailMap = getSortedMap().tailMap(fromElement, inclusive);
        return new NavigableMapKeySet(this.multimap, navigableMapTailMap);
    }
}
