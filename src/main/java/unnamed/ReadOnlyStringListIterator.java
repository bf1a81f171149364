/*
 * Iterates the list held by a CardHeader from a given start position, passing navigation calls
 * straight through while rejecting every change. Elements are cast to String as they are returned,
 * so a non-String element throws ClassCastException.
 */
package unnamed;

import java.util.ListIterator;

/**
 * A read-only wrapper around a {@link ListIterator}.
 */
public final class ReadOnlyStringListIterator implements ListIterator {

    public final ListIterator delegate;

    public ReadOnlyStringListIterator(final CardHeader list, final int index) {
        // The start index follows the List.listIterator rule: an index outside 0 to size throws
        // IndexOutOfBoundsException.
        this.delegate = list.list.listIterator(index);
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public boolean hasPrevious() {
        return delegate.hasPrevious();
    }

    @Override
    public Object next() {
        return (String) delegate.next();
    }

    @Override
    public int nextIndex() {
        return delegate.nextIndex();
    }

    @Override
    public Object previous() {
        return (String) delegate.previous();
    }

    @Override
    public int previousIndex() {
        return delegate.previousIndex();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(final Object value) {
        // A non-String argument fails this cast with ClassCastException before the
        // UnsupportedOperationException is reached; add behaves the same way.
        final String string = (String) value;
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(final Object value) {
        final String string = (String) value;
        throw new UnsupportedOperationException();
    }
}
