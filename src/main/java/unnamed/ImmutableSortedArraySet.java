/*
 * Immutable sorted set backed by an ImmutableList already in comparator order. contains, ceiling,
 * floor, higher and lower binary-search that list with the set's comparator, while size and
 * iteration delegate to it. containsAll and equals walk both sides in step when the other
 * collection uses an equivalent ordering. subSetRange builds sets over index ranges of the same
 * list.
 */
package unnamed;

import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.ImmutableList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;
import com.google.common.collect.Multiset;

public final class ImmutableSortedArraySet extends ImmutableSortedSet {
    public static final ImmutableSortedArraySet EMPTY;
    /**
     * Must be sorted ascending by the comparator; every binary search below depends on it.
     */
    public final transient ImmutableList contents;

    static {
        ListIndexedSource source = ImmutableList.EMPTY_LIST;
        EMPTY = new ImmutableSortedArraySet(ImmutableArrayList.EMPTY, NaturalOrdering.INSTANCE);
    }

    public ImmutableSortedArraySet(ImmutableList baseList, Comparator comparator) {
        super(comparator);
        this.contents = baseList;
    }

    @Override
    public final ImmutableList asList() {
        return this.contents;
    }

    @Override
    public final Object ceiling(Object obj) {
        int ceilingIndex = ceilingIndex(obj, true);
        ImmutableList baseList = this.contents;
        if (ceilingIndex == baseList.size()) {
            return null;
        }
        return baseList.get(ceilingIndex);
    }

    public final int ceilingIndex(Object obj, boolean z) {
        // A null argument throws NullPointerException here, before searching. A hit returns its
        // own index when inclusive, or the next index when exclusive; a miss returns the insertion
        // point. With [10, 20, 30]: 20 gives 1 inclusive and 2 exclusive, 25 gives 2, and 40 gives
        // 3, which ceiling and higher turn into null.
        obj.getClass();
        int binarySearch = Collections.binarySearch(this.contents, obj, this.comparator);
        if (binarySearch >= 0) {
            return z ? binarySearch : binarySearch + 1;
        }
        return ~binarySearch;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj != null) {
            try {
                // A ClassCastException from the comparator on an incomparable argument counts as
                // absent, the same as null.
                return Collections.binarySearch(this.contents, obj, this.comparator) >= 0;
            } catch (ClassCastException e) {
            }
        }
        return false;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        BaseIterator sortedIterator;
        if (collection instanceof Multiset) {
            // A Multiset is reduced to its distinct elements, so repeat counts do not affect the
            // result.
            collection = ((Multiset) collection).elementSet();
        }
        Comparator comparator = this.comparator;
        // With a different ordering, or at most one element, the merge walk is skipped and the
        // inherited per-element check runs.
        if (!CommonUtils.isEquivalentOrdering(collection, comparator) || collection.size() <= 1) {
            return super.containsAll(collection);
        }
        // Both sides share the ordering, so walk them together
        sortedIterator = sortedIterator();
        Iterator it = collection.iterator();
        IndexedListIterator indexedListIterator = (IndexedListIterator) sortedIterator;
        // An empty set cannot contain the other collection, which has at least two elements at
        // this point.
        if (!indexedListIterator.hasNext()) {
            return false;
        }
        Object next = it.next();
        Object next2 = indexedListIterator.next();
        while (true) {
            try {
                // Merge step: a smaller element of this set is skipped, a larger one means the
                // other's current element is missing, and an equal one advances the other side;
                // running out on the other side proves containment. E.g. {1, 3, 5} against {3, 5}:
                // 1<3 is skipped, then 3=3 and 5=5 give true.
                int compare = comparator.compare(next2, next);
                if (compare < 0) {
                    if (!indexedListIterator.hasNext()) {
                        return false;
                    }
                    next2 = indexedListIterator.next();
                } else if (compare != 0) {
                    if (compare > 0) {
                        return false;
                    }
                } else if (!it.hasNext()) {
                    return true;
                } else {
                    next = it.next();
                }
            } catch (NullPointerException | ClassCastException e) {
                return false;
            }
        }
    }

    @Override
    public final int copyIntoArray(Object[] objArr, int i) {
        return this.contents.copyIntoArray(objArr, i);
    }

    @Override
    public final Iterator descendingIterator() {
        return this.contents.reverse().listIterator(0);
    }

    @Override
    public final Object[] internalArray() {
        return this.contents.internalArray();
    }

    @Override
    public final boolean equals(Object obj) {
        BaseIterator sortedIterator;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Set)) {
            return false;
        }
        Set set = (Set) obj;
        // Sets of different sizes are never equal, and two empty sets always are.
        if (this.contents.size() == set.size()) {
            if (isEmpty()) {
                return true;
            }
            Comparator comparator = this.comparator;
            if (CommonUtils.isEquivalentOrdering(set, comparator)) {
                Iterator it = set.iterator();
                try {
                    sortedIterator = sortedIterator();
                    Object next;
                    Object other;
                    // The walk stops at the first null or unequal pair and falls through to false;
                    // a NoSuchElementException or ClassCastException also ends in false.
                    do {
                        IndexedListIterator indexedListIterator = (IndexedListIterator) sortedIterator;
                        if (!indexedListIterator.hasNext()) {
                            return true;
                        }
                        next = indexedListIterator.next();
                        other = it.next();
                    } while (other != null && comparator.compare(next, other) == 0);
                } catch (ClassCastException | NoSuchElementException e) {
                }
            } else {
                // With equal sizes, containing every element of the other set is enough for
                // equality.
                return containsAll(set);
            }
        }
        return false;
    }

    @Override
    public final int internalArrayEnd() {
        return this.contents.internalArrayEnd();
    }

    @Override
    public final Object first() {
        if (isEmpty()) {
            throw new NoSuchElementException();
        }
        return this.contents.get(0);
    }

    @Override
    public final Object floor(Object obj) {
        // floorIndex gives the count of elements at or below obj, so subtracting one yields the
        // floor's index, and -1 means there is none. With [10, 20, 30], 20 gives index 1, and 5
        // gives -1, so null is returned.
        int floorIndex = floorIndex(obj, true) - 1;
        if (floorIndex == -1) {
            return null;
        }
        return this.contents.get(floorIndex);
    }

    public final int floorIndex(Object obj, boolean z) {
        obj.getClass();
        int binarySearch = Collections.binarySearch(this.contents, obj, this.comparator);
        // Inclusive adds one to a hit so the hit itself is counted; exclusive leaves it out, which
        // makes lower() return the previous element.
        if (binarySearch >= 0) {
            return z ? binarySearch + 1 : binarySearch;
        }
        return ~binarySearch;
    }

    @Override
    public final int internalArrayStart() {
        return this.contents.internalArrayStart();
    }

    @Override
    public final Object higher(Object obj) {
        // The exclusive search skips an exact hit, so higher(20) on [10, 20, 30] gives 30.
        int ceilingIndex = ceilingIndex(obj, false);
        ImmutableList baseList = this.contents;
        if (ceilingIndex == baseList.size()) {
            return null;
        }
        return baseList.get(ceilingIndex);
    }

    @Override
    public final boolean isPartialView() {
        return this.contents.isPartialView();
    }

    @Override
    public final Object last() {
        if (isEmpty()) {
            throw new NoSuchElementException();
        }
        ImmutableList baseList = this.contents;
        return baseList.get(baseList.size() - 1);
    }

    @Override
    public final Object lower(Object obj) {
        int floorIndex = floorIndex(obj, false) - 1;
        if (floorIndex == -1) {
            return null;
        }
        return this.contents.get(floorIndex);
    }

    @Override
    public final int size() {
        return this.contents.size();
    }

    @Override
    public final BaseIterator sortedIterator() {
        return this.contents.listIterator(0);
    }

    /**
     * The indices form a half-open range [i, i2). The full range returns this set, and an empty or
     * reversed range returns an empty set with the same comparator. E.g. (1, 3) on [10, 20, 30,
     * 40] gives {20, 30}, built on baseList.subList.
     */
    public final ImmutableSortedArraySet subSetRange(int i, int i2) {
        ImmutableList baseList = this.contents;
        if (i == 0 && i2 == baseList.size()) {
            return this;
        }
        Comparator comparator = this.comparator;
        if (i >= i2) {
            return ImmutableSortedSet.emptyWithComparator(comparator);
        }
        return new ImmutableSortedArraySet(baseList.subList(i, i2), comparator);
    }
}
