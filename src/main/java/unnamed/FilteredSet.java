/*
 * Presents a live Set view of a delegate collection that holds only the elements accepted by
 * predicate. Reads filter the delegate on each call, and writes go straight through to it, so
 * changes show up on both sides. Adds reject elements the predicate does not accept, and removals
 * touch only accepted elements. size and isEmpty scan the delegate on every call.
 */
package unnamed;

import com.google.common.base.Preconditions;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public class FilteredSet extends AbstractCollection implements Set {
    /**
     * The collection passed to the constructor is kept as is, and every mutation here changes it.
     */
    public final Collection delegate;
    public final Predicate2 predicate;

    @Override
    public final Object[] toArray() {
        return this.toArrayFiltered();
    }

    @Override
    public final Object[] toArray(final Object[] array) {
        return this.toTypedArrayFiltered(array);
    }

    public FilteredSet(final Set unfiltered, final Predicate2 predicate) {
        this.delegate = unfiltered;
        this.predicate = predicate;
    }

    @Override
    public final boolean add(final Object o) {
        return this.addChecked(o);
    }

    @Override
    public final boolean addAll(final Collection collection) {
        return this.addAllChecked(collection);
    }

    @Override
    public final void clear() {
        this.clearMatching();
    }

    @Override
    public final boolean contains(final Object o) {
        return containsMatching(o);
    }

    @Override
    public final boolean containsAll(final Collection collection) {
        return this.containsAllOf(collection);
    }

    @Override
    public final boolean equals(final Object o) {
        return CidResolver.equalsCollection(this, o);
    }

    @Override
    public final int hashCode() {
        return CidResolver.hashCodeCollection(this);
    }

    @Override
    public final boolean isEmpty() {
        return this.noneMatch();
    }

    @Override
    public final Iterator iterator() {
        return this.filteredIterator();
    }

    @Override
    public final boolean remove(final Object o) {
        return this.removeMatching(o);
    }

    @Override
    public final boolean removeAll(final Collection elements) {
        return this.removeAllMatching(elements);
    }

    @Override
    public final boolean retainAll(final Collection elements) {
        return this.retainAllMatching(elements);
    }

    @Override
    public final int size() {
        return this.countMatching();
    }

    /**
     * checkArgument throws IllegalArgumentException when the predicate rejects the element, and
     * nothing is added.
     */
    public final boolean addChecked(final Object element) {
        Preconditions.checkArgument(this.predicate.apply(element));
        return this.delegate.add(element);
    }

    /**
     * Every element is checked before any is added, so one rejected element leaves the delegate
     * unchanged.
     */
    public final boolean addAllChecked(final Collection elements) {
        final Iterator iterator = elements.iterator();
        while (iterator.hasNext()) {
            Preconditions.checkArgument(this.predicate.apply(iterator.next()));
        }
        return this.delegate.addAll(elements);
    }

    /**
     * Removes only the accepted elements; elements the predicate rejects stay in the delegate.
     */
    public final void clearMatching() {
        final Iterable iterable = this.delegate;
        final boolean randomAccess = iterable instanceof RandomAccess;
        final Predicate2 predicate = this.predicate;
        // Random-access lists are compacted in place. For example, with [a, B, c] and only B
        // accepted: a stays and kept becomes 1; B is skipped; c is set at index 1 and kept becomes
        // 2; then the subList from 2 on is cleared, leaving [a, c].
        if (randomAccess && iterable instanceof List) {
            final List list = (List) iterable;
            // getClass throws NullPointerException here if predicate is null, before the list is
            // changed.
            predicate.getClass();
            int kept = 0;
            for (int i = 0; i < list.size(); i++) {
                final Object value = list.get(i);
                if (!predicate.apply(value)) {
                    if (i > kept) {
                        try {
                            list.set(kept, value);
                        }
                        catch (final UnsupportedOperationException | IllegalArgumentException ex) {
                            // The list cannot be compacted in place; remove the rest one by one
                            ListFilters.removeRemainingMatching(list, predicate, kept, i);
                            // Returns at once because the helper is given the current kept and i
                            // positions to carry on from.
                            return;
                        }
                    }
                    kept++;
                }
            }
            list.subList(kept, list.size()).clear();
        }
        else {
            // Other collections are cleared through the iterator, so the delegate's iterator must
            // support remove.
            final Iterator iterator = iterable.iterator();
            predicate.getClass();
            while (iterator.hasNext()) {
                if (predicate.apply(iterator.next())) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * An element counts as contained only if the delegate holds it and the predicate accepts it.
     */
    public final boolean containsMatching(final Object o) {
        final Collection delegate = this.delegate;
        delegate.getClass();
        try {
            if (!delegate.contains(o)) {
                return false;
            }
        }
        catch (final ClassCastException | NullPointerException ex) {
            // Elements the delegate rejects count as absent
            return false;
        }
        return this.predicate.apply(o);
    }

    /**
     * Goes through this.contains, so each element must also pass the predicate. An empty argument
     * returns true.
     */
    public final boolean containsAllOf(final Collection collection) {
        for (final Object next : collection) {
            if (!this.contains(next)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Stops at the first accepted element. index never becomes -1, so found is set whenever a
     * match exists, and an empty delegate gives true.
     */
    public final boolean noneMatch() {
        final Iterator iterator = this.delegate.iterator();
        final Predicate2 predicate = this.predicate;
        Intrinsics.checkNotNull(predicate, "predicate");
        boolean found = false;
        int index = 0;
        while (iterator.hasNext()) {
            if (predicate.apply(iterator.next())) {
                if (index != -1) {
                    found = true;
                }
                break;
            }
            ++index;
        }
        return !found;
    }

    public final Iterator filteredIterator() {
        final Iterator iterator = this.delegate.iterator();
        iterator.getClass();
        final Predicate2 predicate = this.predicate;
        predicate.getClass();
        return new FilteringIterator(iterator, predicate);
    }

    /**
     * An element the delegate holds but the predicate rejects is not removed, and false is
     * returned.
     */
    public final boolean removeMatching(final Object o) {
        if (this.containsMatching(o)) {
            final Collection delegate = this.delegate;
            return delegate.remove(o);
        }
        return false;
    }

    /**
     * Removes delegate elements that are both accepted and in collection; collection.contains is
     * called for each accepted element.
     */
    public final boolean removeAllMatching(final Collection collection) {
        final Iterator iterator = this.delegate.iterator();
        boolean modified = false;
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            if (this.predicate.apply(next) && collection.contains(next)) {
                iterator.remove();
                modified = true;
            }
        }
        return modified;
    }

    /**
     * Only accepted elements missing from collection are removed. Elements the predicate rejects
     * are never removed by this method.
     */
    public final boolean retainAllMatching(final Collection collection) {
        final Iterator iterator = this.delegate.iterator();
        boolean modified = false;
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            if (this.predicate.apply(next) && !collection.contains(next)) {
                iterator.remove();
                modified = true;
            }
        }
        return modified;
    }

    /**
     * Counts by a full scan of the delegate on each call.
     */
    public final int countMatching() {
        int n = 0;
        for (final Object next : this.delegate) {
            if (!this.predicate.apply(next)) {
                continue;
            }
            ++n;
        }
        return n;
    }

    /**
     * Copies the filtered elements into a new list first, so the array is a snapshot taken at call
     * time.
     */
    public final Object[] toArrayFiltered() {
        final Iterator filteredIterator = this.filteredIterator();
        final ArrayList list = new ArrayList();
        while (((AbstractFilterIterator)filteredIterator).hasNext()) {
            list.add(((AbstractFilterIterator)filteredIterator).next());
        }
        return list.toArray();
    }

    /**
     * Follows List.toArray(T[]): the given array is filled if it is large enough, and otherwise a
     * new array of the same runtime type is returned.
     */
    public final Object[] toTypedArrayFiltered(final Object[] array) {
        final Iterator filteredIterator = this.filteredIterator();
        final ArrayList list = new ArrayList();
        while (((AbstractFilterIterator)filteredIterator).hasNext()) {
            list.add(((AbstractFilterIterator)filteredIterator).next());
        }
        return list.toArray(array);
    }
}
