/*
 * Read-only collection base: add, addAll, remove, removeAll, retainAll and clear all throw
 * UnsupportedOperationException, and subclasses supply iteration, membership, size and a list
 * view. toArray copies elements through the iterator or, when a subclass exposes a backing array,
 * slices it between internalArrayStart and internalArrayEnd. Serialization writes a
 * SerializedArrayHolder of the elements in place of this object, and reading this class directly
 * from a stream is refused.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public abstract class NodeEntry extends AbstractCollection<Object> implements Serializable {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    public abstract BaseIterator unmodifiableIterator();

    public abstract ImmutableList asImmutableList();

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean addAll(Collection<? extends Object> collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public abstract boolean contains(Object obj);

    /**
     * Writes elements starting at index i and returns the index after the last one written. For
     * example, three elements from i = 2 fill slots 2 to 4 and return 5. An array without enough
     * room throws ArrayIndexOutOfBoundsException.
     */
    public int copyIntoArray(Object[] array, int i) {
        Iterator it = unmodifiableIterator();
        while (it.hasNext()) {
            array[i] = it.next();
            i++;
        }
        return i;
    }

    /**
     * Null tells toArray there is no backing array to slice. A subclass that returns one must also
     * override the start and end methods, which otherwise throw.
     */
    public Object[] internalArray() {
        return null;
    }

    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }

    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.lang.Iterable, java.util.Collection
    public Iterator iterator() {
        return unmodifiableIterator();
    }

    public abstract boolean isPartialView();

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean removeAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean retainAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

    /**
     * Java serialization writes the holder, carrying a plain array of the elements, instead of
     * this object.
     */
    public Object writeReplace() {
        return new SerializedArrayHolder(toArray(EMPTY_ARRAY));
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final Object[] toArray(Object[] array) {
        // A null array throws NullPointerException here, before anything is copied.
        array.getClass();
        int size = size();
        if (array.length >= size) {
            // When the array is larger, only the slot just after the elements is nulled: size 2 in
            // a length-5 array nulls index 2 and leaves 3 and 4 untouched.
            if (array.length > size) {
                array[size] = null;
            }
            copyIntoArray(array, 0);
            return array;
        }
        // The array is too small: a subclass's backing array is sliced directly, keeping the
        // requested component type.
        Object[] internalArray = internalArray();
        if (internalArray != null) {
            return Arrays.copyOfRange(internalArray, internalArrayStart(), internalArrayEnd(), array.getClass());
        }
        // Shrinking to length 0 first makes copyOf below produce a fresh array of the same
        // component type with size null slots, which copyIntoArray then fills.
        if (array.length != 0) {
            array = Arrays.copyOf(array, 0);
        }
        Object[] copyOf = Arrays.copyOf(array, size);
        copyIntoArray(copyOf, 0);
        return copyOf;
    }

    /**
     * Streams that name this class directly are rejected, since only the writeReplace holder is
     * meant to be read back.
     */
    private void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException {
        throw new InvalidObjectException("Use SerializedForm");
    }
}
