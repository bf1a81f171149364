/*
 * Exposes an Object array to the indexed iterator base by mapping each index to elements[offset +
 * index]. The offset is always 0 here.
 */
package unnamed;

public final class ArrayBackedList extends IndexedListIterator {
    public static final ArrayBackedList EMPTY = new ArrayBackedList(new Object[0]);
    public final Object[] elements;
    public final int offset;

    public ArrayBackedList(Object[] objArr) {
        super(0, 0);
        this.elements = objArr;
        this.offset = 0;
    }

    @Override // unnamed.IndexedListIterator
    public final Object elementAt(int index) {
        // There is no check beyond the array's own, so an index past the end throws
        // ArrayIndexOutOfBoundsException.
        return this.elements[this.offset + index];
    }

}
