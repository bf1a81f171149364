/*
 * Base for read-only collections. Every mutating method throws UnsupportedOperationException, and
 * toArray is built on the subclass's copyIntoArray, with a direct range copy when internalArray
 * exposes a backing array.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class ImmutableCollection<E> extends AbstractCollection<E> implements Serializable {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    @Override
    public final boolean add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection<? extends E> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public abstract boolean contains(Object object);

    /**
     * toArray calls this with an array of at least size() slots.
     */
    public abstract int copyIntoArray(Object[] dst);

    /**
     * Null means there is no backing array, so toArray falls back to copyIntoArray. A subclass
     * that returns non-null must also override getOffset and getLength, which throw here.
     */
    public Object[] internalArray() {
        return null;
    }

    public int getOffset() {
        throw new UnsupportedOperationException();
    }

    public int getLength() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object[] toArray() {
        // An empty collection gets the shared EMPTY_ARRAY itself; otherwise the result is a new
        // Object[] of exactly size() elements.
        return this.toArray(EMPTY_ARRAY);
    }

    @Override
    public final <T> T[] toArray(T[] other) {
        Objects.requireNonNull(other);
        int size = size();
        if (other.length < size) {
            Object[] internal = this.internalArray();
            if (internal != null) {
                return (T[]) Arrays.copyOfRange(internal, this.getOffset(), this.getLength(), other.getClass());
            }
            // Shrinking to length 0 first gives a fresh array of the same component type, without
            // copying the caller's old elements into it.
            if (other.length != 0) {
                other = Arrays.copyOf(other, 0);
            }
            other = Arrays.copyOf(other, size);
        } else if (other.length > size) {
            // Marks the end of the elements: writing size 2 into a length-5 array nulls index 2
            // and leaves indexes 3 and 4 untouched.
            other[size] = null;
        }
        this.copyIntoArray(other);
        return other;
    }

    @Override
    public final Spliterator<E> spliterator() {
        return Spliterators.spliterator(this, 1296);
    }

}
